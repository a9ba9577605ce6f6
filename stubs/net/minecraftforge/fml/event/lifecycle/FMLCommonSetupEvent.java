// Stand-in for Forge 47's FMLCommonSetupEvent (not Forge's code): posted once the registries are filled.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event { }
