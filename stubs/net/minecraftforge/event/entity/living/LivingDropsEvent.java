// Stand-in for Forge 47's LivingDropsEvent (not Forge's code): a dead entity about to drop its
// items, which stay out of the level when it is cancelled.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingDropsEvent extends Event {
    private final LivingEntity entity;

    public LivingDropsEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntity() { return entity; }
}
