// Stand-in for Minecraft 1.20.1's SoundType (not the game's code): the sounds a block makes.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
}
