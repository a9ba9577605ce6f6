// Stand-in for Minecraft 1.20.1's MapColor (not the game's code): a block's colour on maps.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283906_ = new MapColor();
}
