// Stand-in for Forge 47's KeyConflictContext (not Forge's code): the usual places a key is active.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext { UNIVERSAL, GUI, IN_GAME }
