/*
 * Drives the seal item end to end, on a fresh world per test. Each test places the player with one
 * seal on a stone floor, uses it through the client and ticks the server until BudokaiSpawnQueue
 * stops running. It then checks blocks, the origin marker, chat and action-bar messages and the
 * seal's count. The queue is reached through static calls and ExampleHost loads the mod only once,
 * so one test checks that a build left in one world does not carry over to the next.
 */
package com.aldazo.tenkaichi_budokai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Marker;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class ArenaSealTest {
    private Minecraft client;
    private ServerPlayer player;
    /**
     * The same stack object that goes into hotbar slot 0, so tests read its count after use to see
     * whether the seal was taken.
     */
    private ItemStack seal;

    /** The player at x 0.5, z 0.5 with the seal in hand, standing on stone at floorY. */
    private void playerWithSeal(int minY, int height, int floorY) throws Exception {
        // Each call makes a new server and client, but the mod itself is loaded only on the first
        // call in the JVM.
        client = ExampleHost.start(minY, height);
        player = client.serverPlayer();
        client.server().overworld().setBlock(new BlockPos(0, floorY, 0), Blocks.STONE.defaultBlockState());
        player.x = 0.5;
        player.y = floorY + 1;
        player.z = 0.5;
        // Standing on the ground at y 64, above the stone at 63; the first test expects the arena
        // to be placed from this spot at 40, 64, 0.
        player.onGround = true;
        seal = new ItemStack(BudokaiSummonItem.BUDOKAI_SEAL.get(), 1);
        player.m_150109_().f_35974_.set(0, seal);
    }

    /**
     * Uses the seal once, then ticks the server with no limit until the queue stops running, so a
     * build that never ends would hang here.
     */
    private void build() {
        client.use();
        while (BudokaiSpawnQueue.isRunning()) client.server().tick();
    }

    private ItemEntity drop(Item item, double x, double z) {
        ServerLevel level = client.server().overworld();
        ItemEntity entity = new ItemEntity(level, x, 65, z, new ItemStack(item, 1));
        level.addFreshEntity(entity);
        return entity;
    }

    @Test
    void usingTheSealBuildsTheArenaBesideThePlayerAndTakesTheSeal() throws Exception {
        playerWithSeal(-64, 384, 63);
        // Stone is dropped at (40.5, 10.5) and seeds at (41.5, -20.5); the last assertion expects
        // only the stone item to remain in the box x 0 to 80, z -70 to 60.
        ItemEntity stone = drop(Items.STONE, 40.5, 10.5);
        drop(Items.WHEAT_SEEDS, 41.5, -20.5);
        build();
        ServerLevel level = client.server().overworld();
        // The block three along z from the origin and one above it is the one the failing-build
        // test removes.
        assertTrue(level.m_8055_(new BlockPos(40, 65, 3)).m_60713_(Blocks.f_50498_));
        assertTrue(level.m_45976_(Marker.class, new AABB(new BlockPos(40, 64, 0))).get(0).m_19880_().contains("tenkaichi.origin"));
        // The seal is taken from a survival player, so the stack count goes from 1 to 0.
        assertEquals(0, seal.m_41613_());
        assertTrue(player.chat.contains("Tenkaichi Budokai spawned at 40, 64, 0."), player.chat.toString());
        assertTrue(player.actionBar.stream().anyMatch(message -> message.matches("Building Tenkaichi Budokai: \\d+%")), player.actionBar.toString());
        assertEquals(List.of(stone), level.m_45976_(ItemEntity.class, new AABB(0, 0, -70, 80, 100, 60)));
    }

    @Test
    void aSecondUseWhileBuildingIsRefusedAndQueuesNothing() throws Exception {
        playerWithSeal(-64, 384, 63);
        // The player uses the seal three times in all, since build() uses it again. The second and
        // third uses come while the first build runs and are refused on the action bar, and the
        // single marker in the box shows that nothing extra was queued.
        client.use();
        client.use();
        build();
        assertTrue(player.actionBar.contains("An arena is already being built. Please wait."));
        assertEquals(1, client.server().overworld().m_45976_(Marker.class, new AABB(-100, -64, -100, 100, 320, 100)).size());
    }

    @Test
    void aBuildLeftInAClosedWorldDoesNotBlockTheNextWorld() throws Exception {
        playerWithSeal(-64, 384, 63);
        // Starts a build in this world and leaves it unfinished; the next call replaces the server
        // and client.
        client.use();
        playerWithSeal(-64, 384, 63);
        // One tick on the new server before the seal is used there; the test expects that build to
        // finish and report the usual position.
        client.server().tick();
        build();
        assertTrue(player.chat.contains("Tenkaichi Budokai spawned at 40, 64, 0."), player.chat.toString());
    }

    @Test
    void aCreativePlayerKeepsTheSeal() throws Exception {
        playerWithSeal(-64, 384, 63);
        // Sets the abilities flag f_35937_, which this test treats as creative; the count stays 1
        // after the build.
        player.m_150110_().f_35937_ = true;
        build();
        assertEquals(1, seal.m_41613_());
    }

    @Test
    void aBuildWhoseProofBlockIsMissingFailsAndKeepsTheSeal() throws Exception {
        playerWithSeal(-64, 384, 63);
        BlockPos proof = new BlockPos(40, 65, 3);
        // Ticks only until the proof block appears, then removes it while the build is still
        // running. build() then uses the seal again, which is refused, and ticks to the end; the
        // test expects the failure message and the seal still in hand.
        client.use();
        while (!client.server().overworld().m_8055_(proof).m_60713_(Blocks.f_50498_)) client.server().tick();
        client.server().overworld().setBlock(proof, Blocks.AIR.defaultBlockState());
        build();
        assertTrue(player.chat.contains("Arena spawn failed. The item was not consumed."));
        assertEquals(1, seal.m_41613_());
    }

    @Test
    void aLevelTooShortForTheBaseSpawnsNothing() throws Exception {
        // A level from y 0 with height 20 and the floor at 5; the test expects the use to be
        // refused at once, with nothing queued.
        playerWithSeal(0, 20, 5);
        client.use();
        assertFalse(BudokaiSpawnQueue.isRunning());
        assertTrue(player.chat.contains("The arena cannot be spawned at this height."));
    }

    @Test
    void inTheAirTheArenaGoesAlongTheDominantAxisAtTheMedianSurface() throws Exception {
        playerWithSeal(-64, 384, 63);
        // The fill covers x -2 to 2 and z -2 to 1, which is 5 by 4 = 20 columns topped at y 69, so
        // their surface is at 70.
        client.server().m_129892_().m_230957_(client.server().m_129893_(), "fill -2 69 -2 2 69 1 minecraft:stone");
        player.y = 80;
        player.onGround = false;
        // The player is in the air at y 80 with yaw 90, so the arena position must come from the
        // surface below rather than from the player's feet.
        player.yRot = 90;
        build();
        // 20 of the 25 columns stand at 70, so the median is 70; facing east, the arena goes to -z.
        assertTrue(player.chat.contains("Tenkaichi Budokai spawned at 0, 70, -53."), player.chat.toString());
    }
}
