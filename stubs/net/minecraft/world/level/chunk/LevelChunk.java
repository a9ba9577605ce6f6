// Stand-in for Minecraft 1.20.1's LevelChunk (not the game's code): a 16 by 16 column of a level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public record LevelChunk(Level level, int x, int z) { }
