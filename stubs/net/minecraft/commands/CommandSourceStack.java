// Stand-in for Minecraft 1.20.1's CommandSourceStack (not the game's code): where, as whom and how
// a command runs.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Vec2 rotation, int permission, Entity entity, boolean silent) {
    /**
     * Unlike the game, which also rescales the position to the new level's coordinate scale, this
     * keeps the position as it is.
     */
    public CommandSourceStack m_81327_(ServerLevel value) { return new CommandSourceStack(server, value, position, rotation, permission, entity, silent); }
    public CommandSourceStack m_81348_(Vec3 value) { return new CommandSourceStack(server, level, value, rotation, permission, entity, silent); }
    public CommandSourceStack m_81346_(Vec2 value) { return new CommandSourceStack(server, level, position, value, permission, entity, silent); }
    public CommandSourceStack m_81325_(int value) { return new CommandSourceStack(server, level, position, rotation, value, entity, silent); }
    public CommandSourceStack m_81324_() { return new CommandSourceStack(server, level, position, rotation, permission, entity, true); }
}
