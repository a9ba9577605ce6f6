// Stand-in for Minecraft 1.20.1's ChestMenu (not the game's code): a chest menu over a container,
// through which the player moves items in and out.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    private ChestMenu(int containerId, Container container) {
        super(containerId);
        this.container = container;
    }

    public static ChestMenu m_39237_(int containerId, Inventory inventory, Container container) { return new ChestMenu(containerId, container); }

    public Container getContainer() { return container; }
}
