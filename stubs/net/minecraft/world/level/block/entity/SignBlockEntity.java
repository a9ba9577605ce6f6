// Stand-in for Minecraft 1.20.1's SignBlockEntity (not the game's code): a sign's two sides of text.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.SIGN, pos, state); }

    public SignText m_277142_() { return frontText; }

    public boolean m_276956_(SignText text, boolean front) {
        if (front) frontText = text; else backText = text;
        return true;
    }
}
