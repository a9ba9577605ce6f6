// Stand-in for Minecraft 1.20.1's ChestBlock (not the game's code): a chest with a type and a facing.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block implements EntityBlock {
    public static final Property<ChestType> f_51479_ = new Property<>("type");
    public static final Property<Direction> f_51478_ = new Property<>("facing");

    public ChestBlock(Properties properties) {
        super(properties);
        // Sets only type and facing, whereas Minecraft's chest default state also has waterlogged
        // set to false.
        defaultState = defaultState.setValue(f_51479_, ChestType.SINGLE).setValue(f_51478_, Direction.NORTH);
    }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
}
