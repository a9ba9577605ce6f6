/*
 * Checks what the mod does when a player dies, depending on three scoreboard values: the tb_active
 * score of "#active", the player's tb_joined score and membership of the tb_challengers team. Each
 * case builds a fresh world and gives Dev a sword selected in slot 3 and a chestplate in armour
 * slot 2. It then kills and respawns Dev and checks the new player's inventory, the item entities
 * near the origin and the respawn position.
 */
package com.aldazo.tenkaichi_budokai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.ExampleHost;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class MatchEventsTest {
    private MinecraftServer server;
    private ServerPlayer player;

    /** "Dev" with a sword selected in slot 3 and a chestplate, tb_joined as given, #active as given. */
    private void fighter(int joined, int active, boolean challenger) throws Exception {
        server = ExampleHost.start().server();
        // Takes the first player in the list, which is the "Dev" that ExampleHost adds.
        player = server.m_6846_().m_11314_().get(0);
        ServerScoreboard scoreboard = server.m_129896_();
        scoreboard.m_83471_("#active", scoreboard.addObjective("tb_active")).setScore(active);
        scoreboard.m_83471_("Dev", scoreboard.addObjective("tb_joined")).setScore(joined);
        if (challenger) scoreboard.addPlayerTeam("tb_challengers").m_6809_().add("Dev");
        Inventory inventory = player.m_150109_();
        inventory.f_35974_.set(3, new ItemStack(Items.DIAMOND_SWORD, 1));
        inventory.f_35975_.set(2, new ItemStack(Items.IRON_CHESTPLATE, 1));
        inventory.f_35977_ = 3;
    }

    private ServerPlayer dieAndRespawn() {
        player.die();
        // Returns the respawned player, so assertions read that new object rather than the one
        // that died.
        return server.m_6846_().respawn(player);
    }

    private List<ItemEntity> drops() {
        // A box spanning x and z from -10 to 10 over the full height of the level, where the death
        // drops land.
        return server.overworld().m_45976_(ItemEntity.class, new AABB(-10, -70, -10, 10, 330, 10));
    }

    @Test
    void aChallengerWhoDiesInAnActiveMatchKeepsTheInventoryAndTheMatchEnds() throws Exception {
        // With joined 1, active 1 and challenger set, the inventory and selected slot are kept,
        // nothing drops and #active is reset to 0.
        fighter(1, 1, true);
        Inventory inventory = dieAndRespawn().m_150109_();
        assertEquals(Items.DIAMOND_SWORD, inventory.f_35974_.get(3).m_41720_());
        assertEquals(Items.IRON_CHESTPLATE, inventory.f_35975_.get(2).m_41720_());
        assertEquals(3, inventory.f_35977_);
        assertEquals(List.of(), drops());
        assertEquals(0, server.m_129896_().m_83471_("#active", server.m_129896_().m_83477_("tb_active")).m_83400_());
    }

    @Test
    void aRegisteredFighterRespawnsAtTheArena() throws Exception {
        fighter(2, 0, false);
        server.m_129892_().m_230957_(server.m_129893_(), "summon minecraft:marker 10.5 64 20.5 {Tags:[\"tenkaichi.origin\"]}");
        ServerPlayer respawned = dieAndRespawn();
        // The marker is at (10.5, 64, 20.5) and the player respawns at (10.5, 66, -29.5), which is
        // 2 up and 50 toward -z from the marker.
        assertEquals(List.of(10.5, 66.0, -29.5), List.of(respawned.m_20185_(), respawned.m_20186_(), respawned.m_20189_()));
    }

    @Test
    void anyOtherDeathDropsTheInventoryAndRestoresNothing() throws Exception {
        // Two challenger cases that each lack one condition: joined 1 with no active match, and
        // joined 0 with an active match. Each case starts a new world, so the 2 drops are just the
        // sword and the chestplate.
        for (int[] registration : new int[][] {{1, 0}, {0, 1}}) {
            fighter(registration[0], registration[1], true);
            assertTrue(dieAndRespawn().m_150109_().f_35974_.get(3).m_41619_());
            assertEquals(2, drops().size());
        }
        // A player who joined during an active match but is not in the challenger team loses the
        // sword as well.
        fighter(1, 1, false);
        assertTrue(dieAndRespawn().m_150109_().f_35974_.get(3).m_41619_());
    }
}
