/*
 * Checks what loading the mod registers, through the lines ExampleHost.report builds from the
 * registries, network channels, key mappings and creative tabs. ExampleHost loads the mod only on
 * its first start, so both tests see the registrations of that single load, whichever test runs
 * first.
 */
package com.aldazo.tenkaichi_budokai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.ExampleHost;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class LoadModTest {
    @Test
    void loadingRegistersTheItemsBlockEntityTypeChannelsAndKey() throws Exception {
        ExampleHost.start();
        assertTrue(ExampleHost.report().containsAll(List.of(
                "item tenkaichi_budokai:budokai_summoning_seal",
                "item tenkaichi_budokai:secure_safe",
                "block tenkaichi_budokai:secure_safe",
                "block entity type tenkaichi_budokai:secure_safe",
                "channel tenkaichi_budokai:main messages [0, 1, 2]",
                "channel tenkaichi_budokai:secure_safe messages [0]",
                "key mapping key.tenkaichi_budokai.name_chest on key code 86")), ExampleHost.report().toString());
    }

    @Test
    void theSealIsInTheToolsTabAndNoOther() throws Exception {
        ExampleHost.start();
        // Every tab must list only the seal if it is tab f_256869_, which the test name calls the
        // tools tab, and must be empty otherwise.
        ModLoader.TABS.forEach((tab, items) -> assertEquals(
                tab == CreativeModeTabs.f_256869_ ? List.of(BudokaiSummonItem.BUDOKAI_SEAL.get()) : List.of(), items, tab.toString()));
    }
}
