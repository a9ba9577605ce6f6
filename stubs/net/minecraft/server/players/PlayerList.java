// Stand-in for Minecraft 1.20.1's PlayerList (not the game's code): the server's players, joining
// at the world spawn and respawning after death in the game's order of events.
package net.minecraft.server.players;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return players; }

    public ServerPlayer add(String name) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        players.add(player);
        spawn(player);
        return player;
    }

    public ServerPlayer respawn(ServerPlayer dead) {
        ServerPlayer player = new ServerPlayer(server.overworld(), dead.m_6302_(), dead.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
        dead.m_146870_();
        players.set(players.indexOf(dead), player);
        spawn(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /**
     * Puts the player on the highest block of column 0,0, unlike Minecraft, which uses the level's
     * shared spawn point or, on respawn, the player's set respawn position.
     */
    private static void spawn(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        player.x = 0.5;
        player.y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0);
        player.z = 0.5;
        level.addFreshEntity(player);
    }
}
