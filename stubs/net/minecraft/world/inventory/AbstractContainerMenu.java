// Stand-in for Minecraft 1.20.1's AbstractContainerMenu (not the game's code): an open menu.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public final int containerId;

    protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }
}
