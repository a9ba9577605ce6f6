// Stand-in for Forge 47's Event (not Forge's code): an event, which a listener may cancel.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public void setCanceled(boolean value) { canceled = value; }
    public boolean isCanceled() { return canceled; }
}
