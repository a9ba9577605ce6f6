// Stand-in for Minecraft 1.20.1's LevelAccessor (not the game's code): a level as block events see it.
package net.minecraft.world.level;

public interface LevelAccessor { }
