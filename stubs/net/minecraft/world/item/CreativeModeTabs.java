// Stand-in for Minecraft 1.20.1's CreativeModeTabs (not the game's code): the keys of some of the
// creative inventory's tabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = ResourceKey.create("creative_mode_tab", "building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.create("creative_mode_tab", "tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = ResourceKey.create("creative_mode_tab", "combat");
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(BUILDING_BLOCKS, f_256869_, COMBAT);

    private CreativeModeTabs() {}
}
