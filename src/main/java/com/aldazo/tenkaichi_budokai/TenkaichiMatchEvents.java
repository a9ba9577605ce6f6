/*
 * Keeps a tournament fighter's inventory across death and respawn, and moves registered players to
 * the arena on respawn. On death, a player counts only if three scoreboard entries exist and
 * agree: the match is active, the player is registered, and the player is on the challengers team.
 * Such a player's inventory is captured into a map keyed by UUID, and a datapack function runs.
 * The drops handler cancels drops while a capture is pending, and the death clone handler removes
 * the capture and writes it into the new player's inventory. So the order death, drops, clone is
 * what makes the handoff work.
 */
package com.aldazo.tenkaichi_budokai;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Marker;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TenkaichiBudokaiMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TenkaichiMatchEvents {
    /**
     * Holds captures from death until clone. An entry's presence is also the signal that cancels
     * drops.
     */
    private static final Map<UUID, InventorySnapshot> PENDING_INVENTORIES = new ConcurrentHashMap<>();

    private TenkaichiMatchEvents() {
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        MinecraftServer server = player.m_20194_();
        if (server == null) {
            return;
        }
        ServerScoreboard scoreboard = server.m_129896_();
        Objective active = scoreboard.m_83477_("tb_active");
        Objective joined = scoreboard.m_83477_("tb_joined");
        PlayerTeam challengers = scoreboard.m_83489_("tb_challengers");
        if (active == null || joined == null || challengers == null) {
            return;
        }
        // The match counts as active only when "#active" scores exactly 1 in tb_active.
        int activeState = scoreboard.m_83471_("#active", active).m_83400_();
        int registration = scoreboard.m_83471_(player.m_6302_(), joined).m_83400_();
        // Only registration values 1 and 2 qualify. For example, a player with tb_joined 3 or 0
        // dies normally and drops items.
        if (activeState != 1 || registration < 1 || registration > 2 || !challengers.m_6809_().contains(player.m_6302_())) {
            return;
        }
        // Keep the inventory so it can be restored after respawn instead of dropping.
        PENDING_INVENTORIES.put(player.m_20148_(), InventorySnapshot.capture(player.m_150109_()));
        // The function runs as the dead player, with a source built through m_81325_(2).
        server.m_129892_().m_230957_(player.m_20203_().m_81325_(2), "function tenkaichi:player_death");
    }

    @SubscribeEvent
    public static void onPlayerDrops(LivingDropsEvent event) {
        // Drops are cancelled only for players captured in onPlayerDeath, so everyone else drops
        // items as usual.
        if (event.getEntity() instanceof ServerPlayer player && PENDING_INVENTORIES.containsKey(player.m_20148_())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!event.isWasDeath()) {
            return;
        }
        // Removing the entry means the capture is restored once and drops are not cancelled again
        // later. Clones that are not deaths are skipped above and leave the entry in place.
        InventorySnapshot snapshot = PENDING_INVENTORIES.remove(event.getOriginal().m_20148_());
        if (snapshot == null) {
            return;
        }
        snapshot.restore(event.getEntity().m_150109_());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        MinecraftServer server = player.m_20194_();
        if (server == null) {
            return;
        }
        Objective joined = server.m_129896_().m_83477_("tb_joined");
        if (joined == null) {
            return;
        }
        // Unlike onPlayerDeath, this checks neither match state nor team membership. Any tb_joined
        // value of 1 or 2 qualifies.
        int registration = server.m_129896_().m_83471_(player.m_6302_(), joined).m_83400_();
        if (registration < 1 || registration > 2) {
            return;
        }
        // Registered players respawn at a fixed offset from the arena origin marker.
        ServerLevel level = player.m_284548_();
        // Uses the first marker tagged tenkaichi.origin that iteration finds. For a marker at
        // (100, 64, 200), the player goes to (100, 66, 150) and keeps their rotation.
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof Marker marker && marker.m_19880_().contains("tenkaichi.origin")) {
                player.m_8999_(level, marker.m_20185_(), marker.m_20186_() + 2.0D, marker.m_20189_() - 50.0D, player.m_146908_(), player.m_146909_());
                break;
            }
        }
    }

    /**
     * Each list is a new list built by copy, so the snapshot does not share lists with the
     * inventory it was taken from.
     */
    private record InventorySnapshot(List<ItemStack> items, List<ItemStack> armor, List<ItemStack> offhand, int selected) {
        private static InventorySnapshot capture(Inventory inventory) {
            return new InventorySnapshot(copy(inventory.f_35974_), copy(inventory.f_35975_), copy(inventory.f_35976_), inventory.f_35977_);
        }

        private static List<ItemStack> copy(List<ItemStack> source) {
            List<ItemStack> result = new ArrayList<>(source.size());
            for (ItemStack stack : source) {
                result.add(stack.m_41777_());
            }
            return result;
        }

        private void restore(Inventory inventory) {
            // The inventory is reset with m_6211_ before copying, so slots the snapshot does not
            // cover stay in that reset state.
            inventory.m_6211_();
            restore(items, inventory.f_35974_);
            restore(armor, inventory.f_35975_);
            restore(offhand, inventory.f_35976_);
            inventory.f_35977_ = selected;
            inventory.m_6596_();
        }

        private static void restore(List<ItemStack> source, List<ItemStack> destination) {
            // Stops at the shorter list, so a size mismatch leaves extra slots alone instead of
            // overrunning either list.
            for (int i = 0; i < Math.min(source.size(), destination.size()); i++) {
                destination.set(i, source.get(i).m_41777_());
            }
        }
    }
}
