/*
 * Carries a safe action from the client to the server: a block position, an action name of at most
 * 16 characters and two strings of at most 64, written and read in the same order. The handler
 * queues its work with enqueueWork, checks the sender, that the position is loaded and near the
 * sender, and that the block entity is a SafeBlockEntity, then applies setup, unlock or change;
 * any other action name does nothing.
 */
package com.aldazo.tenkaichi_budokai;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record SafeActionPacket(BlockPos pos, String action, String first, String second) {
    /**
     * Field order and length limits must match decode exactly.
     */
    public static void encode(SafeActionPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130072_(packet.action, 16);
        buf.m_130072_(packet.first, 64);
        buf.m_130072_(packet.second, 64);
    }

    public static SafeActionPacket decode(FriendlyByteBuf buf) {
        return new SafeActionPacket(buf.m_130135_(), buf.m_130136_(16), buf.m_130136_(64), buf.m_130136_(64));
    }

    public static void handle(SafeActionPacket packet, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context networkContext = context.get();
        networkContext.enqueueWork(() -> {
            ServerPlayer player = networkContext.getSender();
            if (player == null || player.m_9236_().f_46443_) return;
            // Rejects positions that m_46749_ reports as not loaded, or whose block centre has an
            // m_20275_ value above 64 from the player.
            if (!player.m_9236_().m_46749_(packet.pos)
                    || player.m_20275_(packet.pos.m_123341_() + 0.5D, packet.pos.m_123342_() + 0.5D,
                            packet.pos.m_123343_() + 0.5D) > 64.0D) return;
            if (!(player.m_9236_().m_7702_(packet.pos) instanceof SafeBlockEntity safe)) return;

            if (packet.action.equals("setup")) {
                // Setup needs no existing password, the sender as owner, two equal entries, and
                // setPassword returning true; on success m_5893_ opens the safe for the sender.
                if (safe.hasPassword() || !safe.isOwner(player) || !packet.first.equals(packet.second)
                        || !safe.setPassword(packet.first)) {
                    player.m_213846_(Component.m_237113_("Setup failed: only the owner can set a matching password."));
                    return;
                }
                player.m_5893_(safe);
            } else if (packet.action.equals("unlock")) {
                // Unlock needs a password already set and a match in first; the failure message
                // tells which of the two checks failed.
                if (!safe.hasPassword() || !safe.checkPassword(packet.first)) {
                    player.m_213846_(Component.m_237113_(safe.hasPassword()
                            ? "Incorrect password."
                            : "The owner must set the first password first."));
                    return;
                }
                player.m_5893_(safe);
            } else if (packet.action.equals("change")) {
                // Change needs the current password in first and a non-empty new one in second; no
                // confirmation entry is compared.
                if (!safe.checkPassword(packet.first) || packet.second.length() <= 0 || !safe.setPassword(packet.second)) {
                    player.m_213846_(Component.m_237113_("Password change failed."));
                    return;
                }
                player.m_213846_(Component.m_237113_("Password changed."));
            }
        });
        // Marked handled at once, before the queued work runs.
        networkContext.setPacketHandled(true);
    }
}
