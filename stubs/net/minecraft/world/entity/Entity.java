// Stand-in for Minecraft 1.20.1's Entity (not the game's code): a thing in a level with a
// position, a rotation, an id and tags.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected Level level;
    private final UUID uuid;
    private final Set<String> tags = new HashSet<>();
    public double x, y, z;
    public float yRot, xRot;
    public boolean onGround;

    protected Entity(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }

    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null; }
    public UUID m_20148_() { return uuid; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20275_(double toX, double toY, double toZ) { return (x - toX) * (x - toX) + (y - toY) * (y - toY) + (z - toZ) * (z - toZ); }
    public boolean m_20096_() { return onGround; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public Set<String> m_19880_() { return tags; }
    /**
     * Only takes the entity out of its level's list; unlike Minecraft's discard, it sets no
     * removed flag on the entity.
     */
    public void m_146870_() { level.removeEntity(this); }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(m_20194_(), (ServerLevel) level, new Vec3(x, y, z), new Vec2(xRot, yRot), 0, this, false);
    }
}
