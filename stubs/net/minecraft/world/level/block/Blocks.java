// Stand-in for Minecraft 1.20.1's Blocks (not the game's code): the vanilla blocks that the mod,
// its data packs and the example host use, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.m_284310_()));
    public static final Block STONE = register("stone", new Block(Properties.m_284310_()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_284310_()));
    public static final Block f_50498_ = register("light_gray_concrete", new Block(Properties.m_284310_()));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.m_284310_()));
    public static final Block OAK_SIGN = register("oak_sign", new SignBlock(Properties.m_284310_()));

    private Blocks() {}

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
