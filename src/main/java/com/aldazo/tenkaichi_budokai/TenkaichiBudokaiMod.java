/*
 * Lets a player name a chest and shows that name to clients looking at it, using three network
 * messages on one channel. The client sends a request whenever its crosshair moves onto a chest
 * block and, when the name key fires, opens ChestNameScreen with the known name. The server
 * answers requests and name changes with sync messages, which the client stores in ChestNameCache.
 * The HUD overlay reads only from that cache. Both halves of a double chest are kept in step: the
 * server writes a new name to both halves and falls back to the partner's name when answering a
 * request.
 */
package com.aldazo.tenkaichi_budokai;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(TenkaichiBudokaiMod.MOD_ID)
public class TenkaichiBudokaiMod {
    public static final String MOD_ID = "tenkaichi_budokai";
    /**
     * Client and server both accept a peer only when its protocol string equals this one, so any
     * change here must ship to both sides together.
     */
    private static final String PROTOCOL = "2";
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(new ResourceLocation(MOD_ID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public TenkaichiBudokaiMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        BudokaiSummonItem.ITEMS.register(modBus);
        SecureSafeMod.register(modBus);
        // The indices 0, 1 and 2 identify each message type on the wire, so they must stay
        // distinct and match on client and server. Each handler runs on the main thread because it
        // is registered with consumerMainThread.
        NETWORK.messageBuilder(SetChestNamePacket.class, 0)
                .encoder(SetChestNamePacket::encode)
                .decoder(SetChestNamePacket::decode)
                .consumerMainThread(SetChestNamePacket::handle)
                .add();
        NETWORK.messageBuilder(SyncChestNamePacket.class, 1)
                .encoder(SyncChestNamePacket::encode)
                .decoder(SyncChestNamePacket::decode)
                .consumerMainThread(SyncChestNamePacket::handle)
                .add();
        NETWORK.messageBuilder(RequestChestNamePacket.class, 2)
                .encoder(RequestChestNamePacket::encode)
                .decoder(RequestChestNamePacket::decode)
                .consumerMainThread(RequestChestNamePacket::handle)
                .add();
    }

    public record SetChestNamePacket(BlockPos pos, String name) {
        /**
         * decode reads fields in the same order encode writes them (position, then name with the
         * same 64), so the two methods must change together.
         */
        static void encode(SetChestNamePacket packet, FriendlyByteBuf buf) {
            buf.m_130064_(packet.pos);
            buf.m_130072_(packet.name, 64);
        }

        static SetChestNamePacket decode(FriendlyByteBuf buf) {
            return new SetChestNamePacket(buf.m_130135_(), buf.m_130136_(64));
        }

        /**
         * Runs on the server. A null sender means the message did not come from a player, and it
         * is then ignored, though it is still marked handled.
         */
        static void handle(SetChestNamePacket packet, Supplier<NetworkEvent.Context> context) {
            NetworkEvent.Context ctx = context.get();
            ServerPlayer player = ctx.getSender();
            if (player != null) {
                BlockPos pos = packet.pos;
                // Trimming comes before the length test, so "  Loot  " is stored as "Loot". A name
                // that is blank after trimming clears the chest in setChestName.
                String name = packet.name.trim();
                // m_20275_ is measured to the block centre (each coordinate plus 0.5), and the
                // result must not exceed 64.0. The position must also pass m_46805_ before any
                // block state is read.
                if (name.length() <= 64
                        && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D
                        && player.m_9236_().m_46805_(pos)) {
                    BlockState state = player.m_9236_().m_8055_(pos);
                    BlockEntity blockEntity = player.m_9236_().m_7702_(pos);
                    // Both the block and its block entity must be chests. A chest block whose
                    // entity is something else is left untouched.
                    if (state.m_60734_() instanceof ChestBlock && blockEntity instanceof ChestBlockEntity chest) {
                        TenkaichiBudokaiMod.setChestName(player, pos, chest, state, name);
                        // The paired half gets the same name and its own sync message, so both
                        // halves show the same text.
                        BlockPos pairedPos = TenkaichiBudokaiMod.getPairedChestPos(player.m_9236_(), pos, state);
                        if (pairedPos != null) {
                            BlockState pairedState = player.m_9236_().m_8055_(pairedPos);
                            BlockEntity pairedEntity = player.m_9236_().m_7702_(pairedPos);
                            if (pairedEntity instanceof ChestBlockEntity pairedChest) {
                                TenkaichiBudokaiMod.setChestName(player, pairedPos, pairedChest, pairedState, name);
                            }
                        }
                    }
                }
            }
            ctx.setPacketHandled(true);
        }
    }

    public record RequestChestNamePacket(BlockPos pos) {
        static void encode(RequestChestNamePacket packet, FriendlyByteBuf buf) {
            buf.m_130064_(packet.pos);
        }

        static RequestChestNamePacket decode(FriendlyByteBuf buf) {
            return new RequestChestNamePacket(buf.m_130135_());
        }

        /**
         * Answers a client that started looking at a chest. It applies the same distance and
         * m_46805_ checks as a rename, but changes nothing in the world.
         */
        static void handle(RequestChestNamePacket packet, Supplier<NetworkEvent.Context> context) {
            NetworkEvent.Context ctx = context.get();
            ServerPlayer player = ctx.getSender();
            if (player != null
                    && player.m_20275_(packet.pos.m_123341_() + 0.5D, packet.pos.m_123342_() + 0.5D, packet.pos.m_123343_() + 0.5D) <= 64.0D
                    && player.m_9236_().m_46805_(packet.pos)) {
                BlockEntity blockEntity = player.m_9236_().m_7702_(packet.pos);
                if (player.m_9236_().m_8055_(packet.pos).m_60734_() instanceof ChestBlock
                        && blockEntity instanceof ChestBlockEntity chest) {
                    // An unnamed chest answers with "", which the overlay treats as no name.
                    String name = chest.m_8077_() ? chest.m_7770_().getString() : "";
                    BlockState state = player.m_9236_().m_8055_(packet.pos);
                    BlockPos pairedPos = TenkaichiBudokaiMod.getPairedChestPos(player.m_9236_(), packet.pos, state);
                    if (pairedPos != null) {
                        BlockEntity pairedEntity = player.m_9236_().m_7702_(pairedPos);
                        if (pairedEntity instanceof ChestBlockEntity pairedChest) {
                            // If this half has no name but its partner does, the partner's name is
                            // used for both. For example, an unnamed left half next to a right
                            // half named "Ores" sends "Ores" for both positions.
                            if (name.isEmpty() && pairedChest.m_8077_()) {
                                name = pairedChest.m_7770_().getString();
                            }
                            // The partner's position is synced even when the name stays empty, so
                            // the client cache holds an entry for both halves.
                            NETWORK.send(PacketDistributor.PLAYER.with(() -> player), new SyncChestNamePacket(pairedPos, name));
                        }
                    }
                    NETWORK.send(PacketDistributor.PLAYER.with(() -> player), new SyncChestNamePacket(packet.pos, name));
                }
            }
            ctx.setPacketHandled(true);
        }
    }

    public record SyncChestNamePacket(BlockPos pos, String name) {
        static void encode(SyncChestNamePacket packet, FriendlyByteBuf buf) {
            buf.m_130064_(packet.pos);
            buf.m_130072_(packet.name, 64);
        }

        static SyncChestNamePacket decode(FriendlyByteBuf buf) {
            return new SyncChestNamePacket(buf.m_130135_(), buf.m_130136_(64));
        }

        static void handle(SyncChestNamePacket packet, Supplier<NetworkEvent.Context> context) {
            // Only a client stores the name. If this runs on a dedicated server, the message is
            // just marked handled.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ChestNameCache.put(packet.pos, packet.name));
            context.get().setPacketHandled(true);
        }
    }

    /**
     * A blank name passes null instead of a component. m_6596_ and m_7260_ run after the name is
     * set, and the update goes both to the renaming player and to players tracking the chunk at
     * pos.
     */
    private static void setChestName(ServerPlayer player, BlockPos pos, ChestBlockEntity chest, BlockState state, String name) {
        chest.m_58638_(name.isEmpty() ? null : Component.m_237113_(name));
        chest.m_6596_();
        player.m_9236_().m_7260_(pos, state, state, 3);
        SyncChestNamePacket update = new SyncChestNamePacket(pos, name);
        NETWORK.send(PacketDistributor.PLAYER.with(() -> player), update);
        NETWORK.send(PacketDistributor.TRACKING_CHUNK.with(() -> player.m_284548_().m_46745_(pos)), update);
    }

    // Finds the other half of a double chest, or null for a single chest.
    private static BlockPos getPairedChestPos(Level level, BlockPos pos, BlockState state) {
        if (!(state.m_60734_() instanceof ChestBlock) || state.m_61143_(ChestBlock.f_51479_) == ChestType.SINGLE) {
            return null;
        }
        ChestType type = state.m_61143_(ChestBlock.f_51479_);
        Direction facing = state.m_61143_(ChestBlock.f_51478_);
        // A neighbour matches when it lies on the side this half joins (clockwise from the facing
        // for a LEFT half, counter-clockwise for a RIGHT one), is the same block, has the same
        // facing, is not SINGLE and has the other chest type. For example, a LEFT half matches
        // only a RIGHT neighbour, so a double chest beside another is never paired with it.
        Direction side = type == ChestType.LEFT ? facing.m_122427_() : facing.m_122428_();
        // Only the iteration whose direction equals side does any work, so at most one neighbour
        // is examined.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pos.m_121945_(direction);
            // A neighbour is inspected only when m_46805_ returns true for its position; otherwise
            // the chest is treated as single.
            if (direction == side && level.m_46805_(neighborPos)) {
                BlockState neighbor = level.m_8055_(neighborPos);
                if (neighbor.m_60734_() == state.m_60734_()
                        && neighbor.m_61143_(ChestBlock.f_51478_) == facing
                        && neighbor.m_61143_(ChestBlock.f_51479_) != ChestType.SINGLE
                        && neighbor.m_61143_(ChestBlock.f_51479_) != type) {
                    return neighborPos;
                }
            }
        }
        return null;
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Stays null until registerKeys runs, which is why onClientTick checks it before use.
         */
        private static KeyMapping nameChestKey;
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            // Registered with the IN_GAME conflict context under the mod's own key category. 86 is
            // the default key code.
            nameChestKey = new KeyMapping("key.tenkaichi_budokai.name_chest", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, 86, "key.categories.tenkaichi_budokai");
            event.register(nameChestKey);
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientEvents {
        /**
         * Remembers the last level seen, so a level change can be detected by reference comparison
         * and the cache cleared.
         */
        private static ClientLevel observedLevel;
        /**
         * Holds the chest position last requested from the server, so only one request is sent
         * while the crosshair stays on the same chest.
         */
        private static BlockPos lastRequestedPos;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Works once per tick, in the END phase only.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }
            Minecraft minecraft = Minecraft.m_91087_();
            // Names cached for the previous level would be wrong in a new one, so the cache and
            // the last request are both reset.
            if (minecraft.f_91073_ != observedLevel) {
                observedLevel = minecraft.f_91073_;
                lastRequestedPos = null;
                ChestNameCache.clear();
            }
            // Clearing lastRequestedPos here means that once f_91080_ becomes null again, the
            // chest in view is requested afresh, even if it is the same chest.
            if (minecraft.f_91073_ == null || minecraft.f_91074_ == null || minecraft.f_91080_ != null) {
                lastRequestedPos = null;
                return;
            }
            BlockPos targetPos = null;
            if (minecraft.f_91077_ != null && minecraft.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos pos = ((BlockHitResult) minecraft.f_91077_).m_82425_();
                // Only blocks whose client-side state is a ChestBlock count as targets. Any other
                // hit behaves as no target.
                if (minecraft.f_91073_.m_8055_(pos).m_60734_() instanceof ChestBlock) {
                    targetPos = pos;
                }
            }
            if (targetPos == null) {
                lastRequestedPos = null;
            } else if (!targetPos.equals(lastRequestedPos)) {
                lastRequestedPos = targetPos.m_7949_();
                NETWORK.sendToServer(new RequestChestNamePacket(lastRequestedPos));
            }
            KeyMapping key = ClientModEvents.nameChestKey;
            if (key != null && key.m_90859_() && targetPos != null) {
                BlockEntity entity = minecraft.f_91073_.m_7702_(targetPos);
                // The screen is seeded from the cache first, then from the client block entity's
                // name, then with "".
                String currentName = ChestNameCache.get(targetPos);
                if (currentName == null && entity instanceof ChestBlockEntity chest && chest.m_8077_()) {
                    currentName = chest.m_7770_().getString();
                }
                minecraft.m_91152_(new ChestNameScreen(targetPos, currentName == null ? "" : currentName));
            }
        }

        @SubscribeEvent
        public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
            // Draws once per frame, right after the hotbar overlay, and only when no screen is
            // open and the crosshair is on a chest block.
            if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) {
                return;
            }
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91073_ == null || minecraft.f_91074_ == null || minecraft.f_91080_ != null
                    || minecraft.f_91077_ == null || minecraft.f_91077_.m_6662_() != HitResult.Type.BLOCK) {
                return;
            }
            BlockPos pos = ((BlockHitResult) minecraft.f_91077_).m_82425_();
            if (!(minecraft.f_91073_.m_8055_(pos).m_60734_() instanceof ChestBlock)) {
                return;
            }
            String name = ChestNameCache.get(pos);
            // A missing or blank cached name draws nothing, including the "" sent for unnamed
            // chests.
            if (name == null || name.isBlank()) {
                return;
            }
            GuiGraphics graphics = event.getGuiGraphics();
            int guiWidth = minecraft.m_91268_().m_85445_();
            int guiHeight = minecraft.m_91268_().m_85446_();
            // The box must fit the wider of the title and the name. contentWidth takes the larger
            // of the two values computed for them.
            int contentWidth = Math.max(minecraft.f_91062_.m_92852_(Component.m_237115_("overlay.tenkaichi_budokai.title")), minecraft.f_91062_.m_92895_(name));
            int boxWidth = contentWidth + 18;
            // The box is centred horizontally. For example, with guiWidth 320 and contentWidth
            // 100, boxWidth is 118 and left is (320 − 118) / 2 = 101.
            int left = (guiWidth - boxWidth) / 2;
            // The box sits 13 units below the vertical middle. With guiHeight 240, top is 133 and
            // the box runs to 162.
            int top = guiHeight / 2 + 13;
            graphics.m_280509_(left, top, left + boxWidth, top + 29, 0xD0101218);
            // A one-unit strip along the top edge uses the same colour as the title.
            graphics.m_280509_(left, top, left + boxWidth, top + 1, 0xFFE1BD76);
            // The title sits 4 units below the top and the name 16 units below it, both centred on
            // guiWidth / 2.
            graphics.m_280653_(minecraft.f_91062_, Component.m_237115_("overlay.tenkaichi_budokai.title"), guiWidth / 2, top + 4, 0xFFE1BD76);
            graphics.m_280653_(minecraft.f_91062_, Component.m_237113_(name), guiWidth / 2, top + 16, 0xFFFFFFFF);
        }
    }
}
