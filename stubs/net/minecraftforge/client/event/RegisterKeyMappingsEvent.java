// Stand-in for Forge 47's RegisterKeyMappingsEvent (not Forge's code): registers the mod's key
// mappings with the game's controls.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) { KeyMapping.ALL.add(key); }
}
