// Stand-in for Minecraft 1.20.1's ClientLevel (not the game's code): the client's view of the
// integrated server's level, showing its blocks.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel shown) {
        super(true, shown.m_46472_(), shown.m_141937_(), shown.m_151558_() - shown.m_141937_(), shown);
    }
}
