// Stand-in for Minecraft 1.20.1's Player (not the game's code): a named player with an inventory,
// abilities, an open menu, and the chat and action-bar messages shown to them, kept apart.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private int menuCounter;
    public AbstractContainerMenu containerMenu;
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();

    protected Player(Level level, String name, UUID uuid) {
        super(level, uuid);
        this.name = name;
    }

    public void m_5661_(Component message, boolean overlay) { (overlay ? actionBar : chat).add(message.getString()); }

    /**
     * Ids grow from 1 without wrapping, and a null menu still gives an id; Minecraft's server
     * player wraps ids at 100 and returns empty for a null menu.
     */
    public OptionalInt m_5893_(MenuProvider provider) {
        containerMenu = provider.m_7208_(++menuCounter, inventory, this);
        return OptionalInt.of(menuCounter);
    }

    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    public String m_6302_() { return name; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.f_35977_) : inventory.f_35976_.get(0);
    }
}
