/*
 * Checks naming chests through the client. Looking at a chest and pressing V (key code 86) opens
 * ChestNameScreen, and saving names both halves of a double chest on the server and in
 * ChestNameCache. A named chest under the crosshair shows its name in the rendered overlay. Each
 * test builds a fresh world with a double chest at (0, 64, 2) and (1, 64, 2).
 */
package com.aldazo.tenkaichi_budokai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class ChestNameTest {
    private static final BlockPos LEFT = new BlockPos(0, 64, 2);
    private static final BlockPos RIGHT = new BlockPos(1, 64, 2);
    private Minecraft client;
    private ServerLevel level;

    /** A double chest two blocks from the player, looked at by the client. */
    private void lookAtDoubleChest() throws Exception {
        client = ExampleHost.start();
        level = client.server().overworld();
        level.setBlock(LEFT, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.f_51479_, ChestType.LEFT));
        level.setBlock(RIGHT, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.f_51479_, ChestType.RIGHT));
        client.serverPlayer().y = 64;
        client.f_91077_ = new BlockHitResult(LEFT, Direction.UP);
    }

    /**
     * The key press is only counted by the key mapping; the client tick that follows is what lets
     * the mod see the press and open the screen.
     */
    private void pressV() {
        client.pressKey(86);
        client.tick();
    }

    private AbstractWidget widget(String label) {
        // Returns the first widget on the current screen whose label is the given text, and throws
        // if there is none.
        return client.f_91080_.widgets().stream().filter(widget -> widget.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    private String name(BlockPos pos) {
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(pos);
        // Gives null when the chest has no custom name, which keeps "never named" apart from a
        // name.
        return chest.m_8077_() ? chest.m_7770_().getString() : null;
    }

    @Test
    void pressingVAtADoubleChestAndSavingNamesBothHalves() throws Exception {
        lookAtDoubleChest();
        pressV();
        assertInstanceOf(ChestNameScreen.class, client.f_91080_);
        client.type("Loot");
        AbstractWidget save = widget("Save");
        // Clicks one pixel inside the Save button's top-left corner, so the screen's own hit test
        // decides which widget is pressed.
        client.click(save.m_252754_() + 1, save.m_252907_() + 1);
        assertNull(client.f_91080_);
        assertEquals(List.of("Loot", "Loot", "Loot", "Loot"), List.of(name(LEFT), name(RIGHT), ChestNameCache.get(LEFT), ChestNameCache.get(RIGHT)));
    }

    @Test
    void renamingAHalfBesideAnotherDoubleChestNamesOnlyItsOwnPair() throws Exception {
        lookAtDoubleChest();
        // A second double chest at x 2 and 3, right next to RIGHT.
        level.setBlock(RIGHT.m_7918_(1, 0, 0), Blocks.CHEST.defaultBlockState().setValue(ChestBlock.f_51479_, ChestType.LEFT));
        level.setBlock(RIGHT.m_7918_(2, 0, 0), Blocks.CHEST.defaultBlockState().setValue(ChestBlock.f_51479_, ChestType.RIGHT));
        client.f_91077_ = new BlockHitResult(RIGHT, Direction.UP);
        pressV();
        client.type("Loot");
        // Key 257 commits the entry here, as the saved names show; only LEFT and RIGHT are named,
        // and the adjacent chest at x 2 stays unnamed.
        client.pressKey(257);
        assertEquals(Arrays.asList("Loot", "Loot", null), Arrays.asList(name(LEFT), name(RIGHT), name(RIGHT.m_7918_(1, 0, 0))));
    }

    @Test
    void lookingAtANamedChestShowsItsNameUnderTheCrosshair() throws Exception {
        lookAtDoubleChest();
        ((ChestBlockEntity) level.m_7702_(RIGHT)).m_58638_(Component.m_237113_("Loot"));
        // The name is set on RIGHT while the client looks at LEFT. After a tick the frame shows
        // "Chest" and Loot, so the overlay reads the name across the pair.
        client.tick();
        GuiGraphics frame = client.render();
        assertEquals(List.of("Chest", "Loot"), frame.text);
        assertEquals("Loot", ChestNameCache.get(RIGHT));

        // Points at a single unnamed chest five blocks further along x, whose frame shows no text.
        client.f_91077_ = new BlockHitResult(RIGHT.m_7918_(5, 0, 0), Direction.UP);
        level.setBlock(RIGHT.m_7918_(5, 0, 0), Blocks.CHEST.defaultBlockState());
        client.tick();
        assertEquals(List.of(), client.render().text);
        // In a fresh world with nothing looked at, the cache holds no entry for RIGHT after one
        // tick.
        lookAtDoubleChest();
        client.f_91077_ = null;
        client.tick();
        assertNull(ChestNameCache.get(RIGHT));
    }

    @Test
    void farRequestsChangeNothingBlankNamesClearAndEscSendsNothing() throws Exception {
        lookAtDoubleChest();
        // At z 11 the player is about 9 blocks from the chests at z 2; the test expects that
        // request to change nothing.
        client.serverPlayer().z = 11;
        pressV();
        client.type("Far");
        client.pressKey(257);
        assertNull(name(LEFT));

        client.serverPlayer().z = 0.5;
        ((ChestBlockEntity) level.m_7702_(LEFT)).m_58638_(Component.m_237113_("Loot"));
        pressV();
        ((EditBox) client.f_91080_.widgets().get(0)).m_94144_("   ");
        // Three spaces were put straight into the first field. The test expects both cache entries
        // to be empty strings and the existing Loot name to be cleared from both chests.
        client.pressKey(257);
        assertEquals(List.of("", ""), List.of(ChestNameCache.get(LEFT), ChestNameCache.get(RIGHT)));
        assertTrue(name(LEFT) == null && name(RIGHT) == null);

        pressV();
        client.type("Gone");
        // Key 256 closes the screen, and the typed Gone reaches neither chest.
        client.pressKey(256);
        assertNull(client.f_91080_);
        assertTrue(name(LEFT) == null && name(RIGHT) == null);
    }
}
