// Stand-in for Minecraft 1.20.1's ChestType (not the game's code): a single chest or a half of a double one.
package net.minecraft.world.level.block.state.properties;

public enum ChestType { SINGLE, LEFT, RIGHT }
