// Stand-in for Minecraft 1.20.1's ServerPlayer (not the game's code): a player on the server, who
// dies in the game's order of events: LivingDeathEvent, then the inventory is dropped as item
// entities unless LivingDropsEvent is cancelled.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name, UUID uuid) { super(level, name, uuid); }

    public void die() {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) return;
        dead = true;
        List<ItemEntity> drops = new ArrayList<>();
        for (List<ItemStack> compartment : m_150109_().compartments()) {
            for (ItemStack stack : compartment) {
                if (!stack.m_41619_()) drops.add(new ItemEntity(level, x, y, z, stack));
            }
        }
        m_150109_().m_6211_();
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this))) drops.forEach(level::addFreshEntity);
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }
    public void m_213846_(Component message) { chat.add(message.getString()); }

    public void m_8999_(ServerLevel target, double toX, double toY, double toZ, float toYRot, float toXRot) {
        level.removeEntity(this);
        level = target;
        target.addFreshEntity(this);
        x = toX;
        y = toY;
        z = toZ;
        yRot = toYRot;
        xRot = toXRot;
    }
}
