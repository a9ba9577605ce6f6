// Stand-in for Minecraft 1.20.1's SignBlockEntity (not the game's code): a sign's front text; the
// mod never reads the back, so the stand-in keeps no back side.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.SIGN, pos, state); }

    public SignText m_277142_() { return frontText; }

    /** Returns whether the text was stored: only the front side is kept. */
    public boolean m_276956_(SignText text, boolean front) {
        if (front) frontText = text;
        return front;
    }
}
