// Stand-in for Minecraft 1.20.1's MinecraftServer (not the game's code): one level, its players,
// scoreboard, commands and data packs, and a tick that posts ServerTickEvent START and END.
package net.minecraft.server;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final Commands commands = new Commands();
    private final ResourceManager resources = new ResourceManager();
    private final PlayerList players = new PlayerList(this);
    private final ServerLevel overworld;
    private int tickCount;

    public MinecraftServer(int minY, int height) {
        overworld = new ServerLevel(this, Level.OVERWORLD, minY, height);
    }

    public ServerLevel overworld() { return overworld; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // Only the counter moves between the two events; levels, entities and players are not
        // ticked.
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public ServerScoreboard m_129896_() { return scoreboard; }
    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }
    public PlayerList m_6846_() { return players; }
    public Commands m_129892_() { return commands; }
    /**
     * Always at the origin, where the game's server source sits at the overworld spawn point.
     */
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, overworld, new Vec3(0, 0, 0), new Vec2(0, 0), 4, null, false); }
    public int m_129921_() { return tickCount; }
    public ResourceManager m_177941_() { return resources; }
}
