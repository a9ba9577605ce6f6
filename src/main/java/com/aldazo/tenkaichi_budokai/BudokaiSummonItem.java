/*
 * Defines and registers the seal item and chooses where an arena goes. Using it on a block and
 * using it in the air both reach summon, and only on the server: summon refuses while a build is
 * queued, picks an origin beside the player with findSpawn, and hands the stack to
 * BudokaiSpawnQueue.start, which shrinks it only after a successful build. The bounds declared
 * here are shared with the queue, which calls removeArenaDrops after success.
 */
package com.aldazo.tenkaichi_budokai;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BudokaiSummonItem extends Item {
    // Arena bounds relative to the build origin.
    static final int HALF_WIDTH = 37;
    /**
     * The Z extent is asymmetric: 60 on one side, 50 on the other, 111 blocks in all.
     * BudokaiSpawnQueue.addFoundation and removeArenaDrops use these bounds too.
     */
    static final int MIN_Z = -60;
    static final int MAX_Z = 50;

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, TenkaichiBudokaiMod.MOD_ID);
    public static final RegistryObject<Item> BUDOKAI_SEAL = ITEMS.register("budokai_summoning_seal",
            () -> new BudokaiSummonItem(new Properties().m_41487_(1)));

    private BudokaiSummonItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        // On the client level this reports SUCCESS and does nothing; all the work happens on the
        // server.
        if (context.m_43725_().f_46443_) return InteractionResult.SUCCESS;
        if (player == null) return InteractionResult.FAIL;
        // Any level that isn't a ServerLevel becomes null, which summon turns into FAIL.
        return summon(context.m_43725_() instanceof ServerLevel level ? level : null, player, context.m_43722_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The client gets a success holder carrying the unchanged stack.
        if (level.f_46443_) return InteractionResultHolder.m_19092_(stack, true);
        InteractionResult result = summon(level instanceof ServerLevel serverLevel ? serverLevel : null, player, stack);
        return new InteractionResultHolder<>(result, stack);
    }

    private InteractionResult summon(ServerLevel level, Player player, ItemStack stack) {
        // Also fails when player.m_20194_() is null.
        if (level == null || player.m_20194_() == null) return InteractionResult.FAIL;
        if (BudokaiSpawnQueue.isRunning()) {
            player.m_5661_(Component.m_237113_("An arena is already being built. Please wait."), true);
            return InteractionResult.FAIL;
        }
        BlockPos origin = findSpawn(level, player);
        if (origin == null) {
            player.m_5661_(Component.m_237113_("The arena cannot be spawned at this height."), false);
            return InteractionResult.FAIL;
        }
        // A user that isn't a ServerPlayer fails silently; a refused start has already sent its
        // own message when the resource couldn't be loaded.
        if (!(player instanceof ServerPlayer serverPlayer)
                || !BudokaiSpawnQueue.start(level, serverPlayer, stack, origin)) {
            return InteractionResult.FAIL;
        }
        player.m_5661_(Component.m_237113_("Building Tenkaichi Budokai... Progress will appear here."), true);
        return InteractionResult.SUCCESS;
    }

    /**
     * Returns null only when the level is too shallow. The base Y must lie between minHeight + 10
     * and m_151558_() − 15; with −64 and 320 that range is −54..305.
     */
    private static BlockPos findSpawn(ServerLevel level, Player player) {
        int minHeight = level.m_141937_();
        int minBaseY = minHeight + 10;
        int maxBaseY = level.m_151558_() - 15;
        if (maxBaseY < minBaseY) return null;
        // Yaw gives a sideways unit vector (cos, −sin): yaw 0 gives (1, 0) and yaw 90 gives (0,
        // −1).
        double yaw = Math.toRadians(player.m_146908_());
        double rightX = Math.cos(yaw);
        double rightZ = -Math.sin(yaw);
        int centerX = player.m_20183_().m_123341_();
        int centerZ = player.m_20183_().m_123343_();
        // Offset the arena centre sideways from the player along the dominant axis.
        if (Math.abs(rightX) >= Math.abs(rightZ)) {
            centerX += rightX >= 0 ? HALF_WIDTH + 3 : -(HALF_WIDTH + 3);
        } else {
            centerZ += rightZ >= 0 ? -MIN_Z + 3 : -(MAX_Z + 3);
        }

        // Prefer the player's own elevation; when airborne, use the median of a 5×5 surface sample.
        int anchorX = player.m_20183_().m_123341_();
        int anchorZ = player.m_20183_().m_123343_();
        // Samples the player's column and every column within 2 blocks on X and Z; after sorting,
        // index 12 is the median of the 25.
        int[] nearbySurfaces = new int[25];
        int index = 0;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                nearbySurfaces[index++] = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        anchorX + dx, anchorZ + dz);
            }
        }
        Arrays.sort(nearbySurfaces);
        int surface = player.m_20096_() ? player.m_20183_().m_123342_()
                : nearbySurfaces[nearbySurfaces.length / 2];
        // A surface at or below minHeight + 1 counts as no ground, and the base then falls back to
        // two below the player, but not below minBaseY. Y comes from the player's columns, not
        // from the arena centre.
        int preferredY = surface > minHeight + 1 ? surface
                : Math.max(player.m_20183_().m_123342_() - 2, minBaseY);
        // Clamps into the allowed range; e.g. preferredY 310 with maxBaseY 305 gives 305.
        int baseY = Math.max(minBaseY, Math.min(preferredY, maxBaseY));
        return new BlockPos(centerX, baseY, centerZ);
    }

    static void removeArenaDrops(ServerLevel level, BlockPos origin) {
        int x1 = origin.m_123341_() - HALF_WIDTH;
        int x2 = origin.m_123341_() + HALF_WIDTH;
        int z1 = origin.m_123343_() + MIN_Z;
        int z2 = origin.m_123343_() + MAX_Z;
        // Spans the full arena in X and Z, with the upper corners + 1 so the last column and row
        // are inside, from one below the base to 18 above it.
        AABB arena = new AABB(x1, origin.m_123342_() - 1, z1, x2 + 1, origin.m_123342_() + 18, z2 + 1);
        for (ItemEntity itemEntity : level.m_45976_(ItemEntity.class, arena)) {
            ItemStack stack = itemEntity.m_32055_();
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            // Items with no registry key are skipped.
            if (key == null) continue;
            String path = key.m_135815_();
            // Seeds match by path: any path containing "seed", plus pitcher_pod. Flowers match
            // when the BlockItem's block is a FlowerBlock or TallFlowerBlock, plus four named
            // paths. The namespace is never checked, so items from any mod with a matching path
            // are removed too.
            boolean seed = path.contains("seed") || path.equals("pitcher_pod");
            boolean flower = stack.m_41720_() instanceof BlockItem blockItem
                    && (blockItem.m_40614_() instanceof FlowerBlock
                    || blockItem.m_40614_() instanceof TallFlowerBlock);
            flower |= path.equals("pink_petals") || path.equals("spore_blossom")
                    || path.equals("flowering_azalea") || path.equals("azalea");
            // Only matching entities are removed through m_146870_; all other drops stay.
            if (seed || flower) itemEntity.m_146870_();
        }
    }
}
