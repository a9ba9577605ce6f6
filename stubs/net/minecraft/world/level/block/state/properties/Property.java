// Stand-in for Minecraft 1.20.1's Property (not the game's code): a named block state property.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
    private final String name;

    public Property(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
