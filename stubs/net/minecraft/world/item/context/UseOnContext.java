// Stand-in for Minecraft 1.20.1's UseOnContext (not the game's code): a player using a hand's item
// on a block face.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
    public Player m_43723_() { return player; }
    public Level m_43725_() { return player.m_9236_(); }
    public ItemStack m_43722_() { return player.m_21120_(hand); }
}
