// Stand-in for Minecraft 1.20.1's LivingEntity (not the game's code): an entity that lives, dies
// and holds items.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected boolean dead;

    protected LivingEntity(Level level, UUID uuid) { super(level, uuid); }

    public abstract ItemStack m_21120_(InteractionHand hand);

    public boolean m_6084_() { return !dead; }
}
