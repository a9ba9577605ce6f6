// Stand-in for Forge 47's IKeyConflictContext (not Forge's code): where a key mapping is active.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext { }
