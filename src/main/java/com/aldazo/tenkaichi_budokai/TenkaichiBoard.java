/*
 * Every 20th server tick, at the END phase, refreshes three signs for each Marker entity carrying
 * the origin tag. The left sign shows the first fighter, the centre sign shows VS and the winner,
 * and the right sign shows the second fighter. Fighters are players with the board fighter tag,
 * and winners are members of team tb_winner. Both lists are sorted ascending by tb_joined score
 * when that objective exists. A sign is rewritten only when one of its lines differs, so an
 * unchanged board triggers no update.
 */
package com.aldazo.tenkaichi_budokai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Marker;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TenkaichiBudokaiMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TenkaichiBoard {
    private static final String ORIGIN_TAG = "tenkaichi.origin";

    private TenkaichiBoard() {
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Checking for END keeps this to one run per tick, and the modulo-20 test on m_129921_
        // lets only one tick in 20 through.
        if (event.phase != TickEvent.Phase.END || event.getServer().m_129921_() % 20 != 0) {
            return;
        }

        MinecraftServer server = event.getServer();
        ServerScoreboard scoreboard = server.m_129896_();
        PlayerTeam winnerTeam = scoreboard.m_83489_("tb_winner");
        Objective joinedObjective = scoreboard.m_83477_("tb_joined");
        List<String> fighters = taggedPlayers(server, "tenkaichi.board_fighter", scoreboard, joinedObjective);
        List<String> winners = teamMembers(winnerTeam, scoreboard, joinedObjective);

        // With no tagged players both sides show "Awaiting..."; with one, only fighter two waits.
        String fighterOne = fighters.size() > 0 ? fighters.get(0) : "Awaiting...";
        String fighterTwo = fighters.size() > 1 ? fighters.get(1) : "Awaiting...";
        // After sorting, the winner shown is the team member with the lowest tb_joined score, or
        // "-" if the team is missing or empty.
        String winner = winners.isEmpty() ? "-" : winners.get(0);

        for (ServerLevel level : server.m_129785_()) {
            for (Entity entity : level.m_8583_()) {
                // Every tagged marker in every level drives its own set of signs from the same
                // fighter and winner values.
                if (entity instanceof Marker marker && marker.m_19880_().contains(ORIGIN_TAG)) {
                    BlockPos origin = marker.m_20183_();
                    // The three signs differ only in the first offset passed to m_7918_ (-2, 0 and
                    // 2); the 8 and 48 are shared.
                    updateSign(level, origin.m_7918_(-2, 8, 48), new String[]{"FIGHTER 1", fighterOne, "", ""});
                    updateSign(level, origin.m_7918_(0, 8, 48), new String[]{"TENKAICHI", "VS", "WINNER", winner});
                    updateSign(level, origin.m_7918_(2, 8, 48), new String[]{"FIGHTER 2", fighterTwo, "", ""});
                }
            }
        }
    }

    private static List<String> teamMembers(PlayerTeam team, ServerScoreboard scoreboard, Objective objective) {
        if (team == null) {
            // A missing team gives an empty list, which onServerTick shows as "-".
            return List.of();
        }

        List<String> members = new ArrayList<>(team.m_6809_());
        if (objective != null) {
            // Without the objective, the members keep the order returned by m_6809_.
            members.sort(Comparator.comparingInt(name -> scoreboard.m_83471_(name, objective).m_83400_()));
        }
        return members;
    }

    private static List<String> taggedPlayers(MinecraftServer server, String tag, ServerScoreboard scoreboard, Objective objective) {
        List<String> members = new ArrayList<>();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // Only players with the exact tag string are collected, in the order the player list
            // returns them.
            if (player.m_19880_().contains(tag)) {
                members.add(player.m_6302_());
            }
        }
        if (objective != null) {
            members.sort(Comparator.comparingInt(name -> scoreboard.m_83471_(name, objective).m_83400_()));
        }
        return members;
    }

    private static void updateSign(ServerLevel level, BlockPos pos, String[] lines) {
        // Positions that fail m_46805_ or hold no SignBlockEntity are skipped, so absent signs are
        // never created.
        if (!level.m_46805_(pos) || !(level.m_7702_(pos) instanceof SignBlockEntity sign)) {
            return;
        }

        SignText text = sign.m_277142_();
        boolean changed = false;
        for (int i = 0; i < lines.length; i++) {
            MutableComponent value = Component.m_237113_(lines[i]);
            // Only the plain strings are compared, so a line whose text already matches is kept
            // even if its style differs.
            if (!text.m_277138_(i, false).getString().equals(lines[i])) {
                ChatFormatting color = i == 0 ? ChatFormatting.GOLD : ChatFormatting.WHITE;
                text = text.m_276913_(i, value.m_130948_(Style.f_131099_.m_131140_(color).m_131136_(i == 0)));
                changed = true;
            }
        }

        if (changed) {
            // All changed lines are applied to one SignText first, then it is stored with black
            // dye in a single call, followed by m_6596_ and m_7260_ with the same old and new
            // state and flag 3.
            sign.m_276956_(text.m_276901_(DyeColor.BLACK), true);
            sign.m_6596_();
            BlockState state = level.m_8055_(pos);
            level.m_7260_(pos, state, state, 3);
        }
    }
}
