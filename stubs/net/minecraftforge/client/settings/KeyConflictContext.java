// Stand-in for Forge 47's KeyConflictContext (not Forge's code): where a key mapping is active in game.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext { IN_GAME }
