/*
 * Checks two things the mod does around an arena origin marker. Signs at y 72, z 48 show the
 * fighters and the winner taken from scoreboard scores, teams and tags. Blocks inside the arena
 * resist placing, breaking and explosions. Each test starts a fresh world and summons only the
 * marker at block (0, 64, 0) by command, so no arena is built.
 */
package com.aldazo.tenkaichi_budokai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.ExampleHost;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class BoardAndProtectionTest {
    private Minecraft client;
    private MinecraftServer server;
    private ServerLevel level;

    /** A world with an arena origin marker at block (0, 64, 0), summoned as an operator would. */
    private void arena() throws Exception {
        client = ExampleHost.start();
        server = client.server();
        level = server.overworld();
        server.m_129892_().m_230957_(server.m_129893_(), "summon minecraft:marker 0.5 64 0.5 {Tags:[\"tenkaichi.origin\"]}");
    }

    /**
     * Reads the four lines of the sign text at (x, 72, 48) as plain strings; the cast fails if no
     * sign stands there.
     */
    private List<String> sign(int x) {
        SignBlockEntity sign = (SignBlockEntity) level.m_7702_(new BlockPos(x, 72, 48));
        return List.of(0, 1, 2, 3).stream().map(line -> sign.m_277142_().m_277138_(line, false).getString()).toList();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    @Test
    void theBoardShowsTheFightersInJoinOrderAndTheWinner() throws Exception {
        arena();
        for (int x = -2; x <= 2; x += 2) level.setBlock(new BlockPos(x, 72, 48), Blocks.OAK_SIGN.defaultBlockState());
        // After twenty ticks with no fighters, the left sign shows Awaiting... and the middle sign
        // shows a dash as the winner.
        tick(20);
        assertEquals(List.of("FIGHTER 1", "Awaiting...", "", ""), sign(-2));
        assertEquals(List.of("TENKAICHI", "VS", "WINNER", "-"), sign(0));

        ServerScoreboard scoreboard = server.m_129896_();
        ServerPlayer first = client.serverPlayer();
        ServerPlayer second = server.m_6846_().add("Rival");
        // Dev has a tb_joined score of 2 and Rival a score of 1. The signs list Rival as FIGHTER 1
        // and Dev as FIGHTER 2, so fighters are ordered by the lower tb_joined score first.
        scoreboard.m_83471_("Dev", scoreboard.addObjective("tb_joined")).setScore(2);
        scoreboard.m_83471_("Rival", scoreboard.m_83477_("tb_joined")).setScore(1);
        scoreboard.addPlayerTeam("tb_winner").m_6809_().add("Dev");
        // Both players carry the tenkaichi.board_fighter tag; the winner comes from the members of
        // the tb_winner team.
        first.m_19880_().add("tenkaichi.board_fighter");
        second.m_19880_().add("tenkaichi.board_fighter");
        // After 39 ticks in all, the sign still reads Awaiting...; after the 40th it shows the
        // names. The test therefore expects the signs to refresh on a 20-tick step rather than on
        // each change.
        tick(19);
        assertEquals("Awaiting...", sign(-2).get(1));
        tick(1);
        assertEquals(List.of("FIGHTER 1", "Rival", "", ""), sign(-2));
        assertEquals(List.of("TENKAICHI", "VS", "WINNER", "Dev"), sign(0));
        assertEquals(List.of("FIGHTER 2", "Dev", "", ""), sign(2));
        SignBlockEntity board = (SignBlockEntity) level.m_7702_(new BlockPos(2, 72, 48));
        Component title = board.m_277142_().m_277138_(0, false);
        Component name = board.m_277142_().m_277138_(1, false);
        // The title line is gold and bold, and the name line is white and not bold.
        assertEquals(List.of(ChatFormatting.GOLD, true, ChatFormatting.WHITE, false),
                List.of(title.getStyle().color(), title.getStyle().bold(), name.getStyle().color(), name.getStyle().bold()));
    }

    @Test
    void blocksInsideTheArenaCannotBeBrokenPlacedOrBlownUp() throws Exception {
        arena();
        // With the origin at (0, 64, 0), x 40 at z 50 counts as inside the arena and x 41 as
        // outside.
        BlockPos inside = new BlockPos(40, 64, 50);
        BlockPos outside = new BlockPos(41, 64, 50);
        level.setBlock(inside, Blocks.STONE.defaultBlockState());
        level.setBlock(outside, Blocks.STONE.defaultBlockState());
        ServerPlayer player = client.serverPlayer();
        player.x = 40;
        player.y = 65;
        player.z = 47;
        // Tries to place one stone on top of each support by using the held stone against its
        // upper face; only the outside one lands.
        for (BlockPos support : List.of(inside, outside)) {
            player.m_150109_().f_35974_.set(0, new ItemStack(Items.STONE, 1));
            client.f_91077_ = new BlockHitResult(support, Direction.UP);
            client.use();
        }
        assertTrue(level.m_8055_(inside.m_7918_(0, 1, 0)).m_60713_(Blocks.AIR));
        assertTrue(level.m_8055_(outside.m_7918_(0, 1, 0)).m_60713_(Blocks.STONE));
        // Breaking the inside block is refused, while the stone placed above the outside support
        // can be broken.
        assertFalse(level.breakBlock(inside));
        assertTrue(level.breakBlock(outside.m_7918_(0, 1, 0)));

        // A radius-1 explosion at the inside block destroys only the outside block beside it, and
        // the inside block stays stone.
        assertEquals(List.of(outside), level.explode(inside, 1));
        assertTrue(level.m_8055_(inside).m_60713_(Blocks.STONE));
        assertTrue(level.m_8055_(outside).m_60713_(Blocks.AIR));
    }
}
