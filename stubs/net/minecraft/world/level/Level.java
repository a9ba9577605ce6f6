// Stand-in for Minecraft 1.20.1's Level (not the game's code): block states, block entities and
// entities by position, and the height map answered from them. Placing an EntityBlock creates
// its block entity. A level made to show another shares that level's blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("dimension", "overworld");
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final int minY;
    private final int height;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide, ResourceKey<Level> dimension, int minY, int height, Level shown) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.minY = minY;
        this.height = height;
        this.blocks = shown == null ? new HashMap<>() : shown.blocks;
        this.blockEntities = shown == null ? new HashMap<>() : shown.blockEntities;
    }

    /**
     * Replaces any block entity at the position with a fresh one, even when the block stays the
     * same, whereas Minecraft keeps the existing one in that case.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        if (state.m_60713_(Blocks.AIR)) blocks.remove(pos); else blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
    }

    public void addFreshEntity(Entity entity) { entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46805_(BlockPos pos) { return pos.y() >= minY && pos.y() < minY + height; }
    public boolean m_46749_(BlockPos pos) { return true; }
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(this, pos.x() >> 4, pos.z() >> 4); }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public int m_151558_() { return minY + height; }
    public int m_141937_() { return minY; }

    /**
     * Ignores the heightmap type: any stored block, even one that does not block motion or is
     * leaves, raises the result.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = m_151558_() - 1; y >= minY; y--) {
            if (blocks.containsKey(new BlockPos(x, y, z))) return y + 1;
        }
        return minY;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, entity -> true); }

    /**
     * Tests only each entity's position point against the box, where Minecraft tests the entity's
     * bounding box.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.x, entity.y, entity.z) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }
}
