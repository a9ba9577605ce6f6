// Stand-in for Minecraft 1.20.1's CreativeModeTab (not the game's code): a tab of the creative
// inventory, named by its key; the loader keeps each tab's contents.
package net.minecraft.world.item;

public class CreativeModeTab { }
