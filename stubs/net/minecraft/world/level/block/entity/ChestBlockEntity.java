// Stand-in for Minecraft 1.20.1's ChestBlockEntity (not the game's code): a chest's custom name.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity {
    private Component customName;

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.CHEST, pos, state); }

    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }
    public void m_58638_(Component name) { customName = name; }
}
