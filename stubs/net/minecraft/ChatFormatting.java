// Stand-in for Minecraft 1.20.1's ChatFormatting (not the game's code): the text colours the mod uses.
package net.minecraft;

public enum ChatFormatting { GOLD, WHITE }
