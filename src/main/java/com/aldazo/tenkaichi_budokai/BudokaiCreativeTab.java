/*
 * Adds the summoning seal to one creative tab when Forge builds creative tab contents, listening
 * on the mod event bus; only the tab key compared below gets the seal, and every other tab is left
 * untouched.
 */
package com.aldazo.tenkaichi_budokai;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TenkaichiBudokaiMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class BudokaiCreativeTab {
    private BudokaiCreativeTab() {}

    @SubscribeEvent
    public static void addToToolsTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(BudokaiSummonItem.BUDOKAI_SEAL);
        }
    }
}
