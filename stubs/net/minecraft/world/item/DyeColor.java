// Stand-in for Minecraft 1.20.1's DyeColor (not the game's code): the sign text colour the mod uses.
package net.minecraft.world.item;

public enum DyeColor { BLACK }
