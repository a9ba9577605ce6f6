/*
 * Builds the arena over many server ticks by turning it into a queue of command strings and
 * running a fixed number of them each tick. start queues foundation fill commands first, then the
 * non-blank, non-comment lines of a bundled function resource, and stores them in one Job held in
 * a static field; while that field is set, further starts are refused. onServerTick drains the
 * queue, shows progress to the player, and ends in finish or fail, both of which clear the field.
 * finish checks one block, removes seed and flower drops in the arena, and only then shrinks the
 * item stack.
 */
package com.aldazo.tenkaichi_budokai;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Optional;
import java.util.Queue;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TenkaichiBudokaiMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BudokaiSpawnQueue {
    /**
     * At 1, each tick runs a single command, so a build lasts as many ticks as there are queued
     * commands.
     */
    private static final int COMMANDS_PER_TICK = 1;
    /**
     * X width of each fill strip in addFoundation, which keeps the volume of each fill command
     * bounded.
     */
    private static final int STRIP_WIDTH = 6;
    /**
     * The only build in progress, or null when idle; set only by start and cleared by finish, fail
     * or the stale-server check.
     */
    private static Job active;

    private BudokaiSpawnQueue() {}

    public static boolean isRunning() {
        return active != null;
    }

    /**
     * Returns false, with nothing queued, when a job already exists or the structure resource
     * can't be read, so the caller leaves the item alone. On true the stack is kept in the job and
     * shrunk only when the build succeeds.
     */
    public static boolean start(ServerLevel level, ServerPlayer player, ItemStack stack, BlockPos origin) {
        if (active != null) return false;

        Queue<String> commands = new ArrayDeque<>();
        // Foundation commands go in first so the space is cleared and the ground laid before the
        // structure commands run over it.
        addFoundation(commands, level, origin);

        // Looks up tenkaichi:functions/build.mcfunction among the server's loaded resources.
        Optional<Resource> resource = level.m_7654_().m_177941_().m_213713_(
                new ResourceLocation("tenkaichi", "functions/build.mcfunction"));
        if (resource.isEmpty()) {
            player.m_5661_(Component.m_237113_("Could not load the arena structure. The item was not consumed."), false);
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.get().m_215507_(), StandardCharsets.UTF_8))) {
            // Each line is trimmed; blank lines and lines starting with # are dropped, and the
            // rest are queued in file order after the foundation.
            reader.lines().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#")).forEach(commands::add);
        } catch (Exception exception) {
            player.m_5661_(Component.m_237113_("Could not load the arena structure. The item was not consumed."), false);
            return false;
        }

        active = new Job(level, player, stack, origin, commands);
        return true;
    }

    /**
     * Covers origin X ±37 (75 columns) and origin Z −60 to +50 (111 rows). Clearing runs from
     * baseY up to 48 blocks above it, capped at one less than level.m_151558_().
     */
    private static void addFoundation(Queue<String> commands, ServerLevel level, BlockPos origin) {
        int minX = origin.m_123341_() - BudokaiSummonItem.HALF_WIDTH;
        int maxX = origin.m_123341_() + BudokaiSummonItem.HALF_WIDTH;
        int minZ = origin.m_123343_() + BudokaiSummonItem.MIN_Z;
        int maxZ = origin.m_123343_() + BudokaiSummonItem.MAX_Z;
        int baseY = origin.m_123342_();
        int clearTop = Math.min(baseY + 48, level.m_151558_() - 1);

        // Clear the space above the base in strips of limited size.
        for (int x = minX; x <= maxX; x += STRIP_WIDTH) {
            int endX = Math.min(x + STRIP_WIDTH - 1, maxX);
            // Each strip is cleared in layers 8 high, so one full layer is 6 × 8 × 111 = 5328
            // blocks; endY cuts the top layer short at clearTop.
            for (int y = baseY; y <= clearTop; y += 8) {
                int endY = Math.min(y + 7, clearTop);
                commands.add(fill(x, y, minZ, endX, endY, maxZ, "air"));
            }
        }

        // Lay a stone foundation topped with a single layer of grass.
        for (int x = minX; x <= maxX; x += STRIP_WIDTH) {
            int endX = Math.min(x + STRIP_WIDTH - 1, maxX);
            // Stone fills the seven layers from baseY−8 to baseY−2 and grass the single layer at
            // baseY−1, so the ground surface sits directly under the origin's Y.
            commands.add(fill(x, baseY - 8, minZ, endX, baseY - 2, maxZ, "stone"));
            commands.add(fill(x, baseY - 1, minZ, endX, baseY - 1, maxZ, "grass_block"));
        }
    }

    /**
     * Block is a bare id that gets the minecraft: namespace, e.g. fill(0, 64, −60, 5, 71, 50,
     * "air") gives "fill 0 64 −60 5 71 50 minecraft:air".
     */
    private static String fill(int x1, int y1, int z1, int x2, int y2, int z2, String block) {
        return "fill " + x1 + " " + y1 + " " + z1 + " " + x2 + " " + y2 + " "
                + z2 + " minecraft:" + block;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acts once per tick, in the END phase; with no job it returns at once.
        if (event.phase != TickEvent.Phase.END || active == null) return;
        Job job = active;
        // A job left by a server that has stopped, such as a single-player world closed mid-build,
        // is dropped rather than run against that server's level.
        if (job.level.m_7654_() != event.getServer()) {
            active = null;
            return;
        }
        try {
            // Each command goes to the server's command dispatcher with the job's fixed source;
            // completed counts the commands handed over and feeds the progress figure.
            for (int i = 0; i < COMMANDS_PER_TICK && !job.commands.isEmpty(); i++) {
                String command = job.commands.remove();
                job.level.m_7654_().m_129892_().m_230957_(job.source, command);
                job.completed++;
            }
            // finish runs in the same tick as the last command.
            if (job.commands.isEmpty()) {
                finish(job);
            } else if (job.player.m_6084_() && job.level.m_7654_().m_129921_() % 100 == 0) {
                // Example: 300 done and 900 queued give 100 × 300 / 1200 = 25%. The queue is
                // non-empty in this branch, so the divisor is never zero.
                int percent = (int) (100D * job.completed / (job.completed + job.commands.size()));
                job.player.m_5661_(Component.m_237113_("Building Tenkaichi Budokai: " + percent + "%"), true);
            }
        } catch (Exception exception) {
            // Any exception drops the whole job, leaving whatever was built in place and the item
            // unconsumed.
            fail(job);
        }
    }

    private static void finish(Job job) {
        // The build counts as a success only if the block one above and three along +Z from the
        // origin is Blocks.f_50498_; otherwise it goes through fail and the item is kept.
        if (!job.level.m_8055_(job.origin.m_7918_(0, 1, 3)).m_60713_(Blocks.f_50498_)) {
            fail(job);
            return;
        }
        BudokaiSummonItem.removeArenaDrops(job.level, job.origin);

        // This is the only place the stack shrinks, by one. It is skipped when the player's
        // f_35937_ ability flag is set or the stack is already empty.
        if (!job.player.m_150110_().f_35937_ && !job.stack.m_41619_()) {
            job.stack.m_41774_(1);
        }
        job.player.m_5661_(Component.m_237113_("Tenkaichi Budokai spawned at "
                + job.origin.m_123341_() + ", " + job.origin.m_123342_() + ", " + job.origin.m_123343_() + "."), false);
        active = null;
    }

    private static void fail(Job job) {
        // The message is sent only if player.m_6084_() holds, but the job is cleared in every case
        // so a new build can start.
        if (job.player.m_6084_()) job.player.m_5661_(Component.m_237113_("Arena spawn failed. The item was not consumed."), false);
        active = null;
    }

    /**
     * Holds everything one build needs between ticks; all fields but completed are fixed at
     * creation.
     */
    private static final class Job {
        private final ServerLevel level;
        private final ServerPlayer player;
        private final ItemStack stack;
        private final BlockPos origin;
        private final Queue<String> commands;
        private final CommandSourceStack source;
        /**
         * Commands handed to the dispatcher so far; used only for the progress percentage.
         */
        private int completed;

        private Job(ServerLevel level, ServerPlayer player, ItemStack stack, BlockPos origin, Queue<String> commands) {
            this.level = level;
            this.player = player;
            this.stack = stack;
            this.origin = origin;
            this.commands = commands;
            // Commands run from the origin's block centre (x + 0.5, y, z + 0.5) with zero
            // rotation, so relative coordinates in the function file resolve against the origin.
            this.source = level.m_7654_().m_129893_().m_81327_(level)
                    .m_81348_(new Vec3(origin.m_123341_() + 0.5D, origin.m_123342_(), origin.m_123343_() + 0.5D))
                    .m_81346_(new Vec2(0, 0)).m_81325_(2).m_81324_();
        }
    }
}
