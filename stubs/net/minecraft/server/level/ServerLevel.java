// Stand-in for Minecraft 1.20.1's ServerLevel (not the game's code): the server's level, where a
// player breaks blocks and explosions happen, each posting its Forge event first.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, int height) {
        super(false, dimension, minY, height, null);
        this.server = server;
    }

    /** Returns whether the block was broken. */
    public boolean breakBlock(BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos))) return false;
        setBlock(pos, Blocks.AIR.defaultBlockState());
        return true;
    }

    /** Blows up the solid blocks within radius of center; returns those it destroyed. */
    public List<BlockPos> explode(BlockPos center, int radius) {
        List<BlockPos> affected = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++)
            for (int dy = -radius; dy <= radius; dy++)
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    if (dx * dx + dy * dy + dz * dz <= radius * radius && !m_8055_(pos).m_60713_(Blocks.AIR)) affected.add(pos);
                }
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, affected));
        affected.forEach(pos -> setBlock(pos, Blocks.AIR.defaultBlockState()));
        return affected;
    }

    public MinecraftServer m_7654_() { return server; }
    public Iterable<Entity> m_8583_() { return List.copyOf(entities); }
}
