// Stand-in for Minecraft 1.20.1's TallFlowerBlock (not the game's code): a two-block-tall flower.
package net.minecraft.world.level.block;

public class TallFlowerBlock extends Block {
    public TallFlowerBlock(Properties properties) { super(properties); }
}
