// Stand-in for Minecraft 1.20.1's Marker (not the game's code): an invisible entity that marks a place.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Marker extends Entity {
    public Marker(Level level) { super(level, UUID.randomUUID()); }
}
