/*
 * Drives the safe through its client screen. The player places the block as in play, then uses it
 * to open SafePasswordScreen, which SafeBlock does only on the client. The helpers press the
 * screen's buttons by label and type into its fields, and results are read from chat, the server
 * player's open container menu and the block entity. Each helper calls use first, and its later
 * steps depend on the screen that the previous step left open.
 */
package com.aldazo.tenkaichi_budokai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class SecureSafeTest {
    private static final BlockPos SAFE = new BlockPos(0, 64, 2);
    private Minecraft client;
    private ServerPlayer player;

    /** The player places a safe on stone two blocks away, as it does in the game. */
    private void placeSafe() throws Exception {
        client = ExampleHost.start();
        player = client.serverPlayer();
        player.y = 64;
        client.server().overworld().setBlock(SAFE.m_7918_(0, -1, 0), Blocks.STONE.defaultBlockState());
        player.m_150109_().f_35974_.set(0, new ItemStack(SecureSafeMod.SAFE_ITEM.get(), 1));
        // Aims at the top of the stone and uses the held safe item, which places the safe at SAFE;
        // the hit is then moved onto the safe for later uses.
        client.f_91077_ = new BlockHitResult(SAFE.m_7918_(0, -1, 0), Direction.UP);
        client.use();
        client.f_91077_ = new BlockHitResult(SAFE, Direction.UP);
    }

    private SafeBlockEntity safe() {
        return (SafeBlockEntity) client.server().overworld().m_7702_(SAFE);
    }

    private void click(AbstractWidget widget) {
        client.click(widget.m_252754_() + 1, widget.m_252907_() + 1);
    }

    private void press(String label) {
        // Clicks the first widget with exactly this label, and throws if the current screen has
        // none.
        click(client.f_91080_.widgets().stream().filter(widget -> widget.getMessage().getString().equals(label)).findFirst().orElseThrow());
    }

    /** Types each entry into the screen's fields in order. */
    private void enter(String... entries) {
        // The fields in widget order; passing more entries than there are fields makes get throw.
        List<EditBox> fields = client.f_91080_.widgets().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
        for (int i = 0; i < entries.length; i++) {
            // Clicking the field first gives it focus, so the typing lands in the intended box.
            click(fields.get(i));
            client.type(entries[i]);
        }
    }

    private void setUp(String first, String second) {
        client.use();
        press("First setup");
        enter(first, second);
        press("Save password");
    }

    private void unlock(String password) {
        client.use();
        enter(password);
        press("Unlock");
    }

    private void change(String current, String next) {
        client.use();
        // The button with an empty label leads to the change form, whose two fields take the
        // current password and then the new one.
        press("");
        enter(current, next);
        press("Update password");
    }

    @Test
    void placingASafeMakesThePlayerItsOwner() throws Exception {
        placeSafe();
        assertEquals(player.m_20148_(), safe().owner());
    }

    @Test
    void usingTheSafeOpensThePasswordScreenForIt() throws Exception {
        placeSafe();
        client.use();
        assertInstanceOf(SafePasswordScreen.class, client.f_91080_);
        press("Unlock");
        // An unlock attempt before any password is set is refused with this chat message.
        assertTrue(player.chat.contains("The owner must set the first password first."));
    }

    @Test
    void theOwnersFirstSetupOpensTheSafe() throws Exception {
        placeSafe();
        setUp("hunter2", "hunter2");
        assertNull(client.f_91080_);
        // A successful setup closes the client screen and leaves a ChestMenu open on the server
        // player.
        assertInstanceOf(ChestMenu.class, player.containerMenu);
    }

    @Test
    void theRightPasswordUnlocksAndAWrongOneIsRefused() throws Exception {
        placeSafe();
        setUp("hunter2", "hunter2");
        // Clearing the menu lets the next assertions show whether an unlock opened it again.
        player.containerMenu = null;
        unlock("wrong");
        assertNull(player.containerMenu);
        assertTrue(player.chat.contains("Incorrect password."));
        unlock("hunter2");
        assertInstanceOf(ChestMenu.class, player.containerMenu);
    }

    @Test
    void changingThePasswordNeedsTheCurrentOneAndRetiresIt() throws Exception {
        placeSafe();
        setUp("hunter2", "hunter2");
        change("wrong", "swordfish");
        change("hunter2", "swordfish");
        // The chat holds exactly these two lines, so neither the setup nor the change attempts add
        // any other line.
        assertEquals(List.of("Password change failed.", "Password changed."), player.chat);
        player.containerMenu = null;
        unlock("hunter2");
        assertNull(player.containerMenu);
        unlock("swordfish");
        assertInstanceOf(ChestMenu.class, player.containerMenu);
    }

    @Test
    void itemsStoredThroughTheMenuSurviveSavingAndLoading() throws Exception {
        placeSafe();
        setUp("hunter2", "hunter2");
        ((ChestMenu) player.containerMenu).getContainer().m_6836_(4, new ItemStack(Items.DIAMOND_SWORD, 1));
        // A second block entity loads the tag saved from the first, checking that the owner, the
        // password and the item in slot 4 survive the round trip.
        SafeBlockEntity loaded = new SafeBlockEntity(SAFE, client.server().overworld().m_8055_(SAFE));
        loaded.m_142466_(safe().saveWithoutMetadata());
        assertEquals(player.m_20148_(), loaded.owner());
        assertTrue(loaded.checkPassword("hunter2"));
        ChestMenu menu = (ChestMenu) loaded.m_7208_(1, player.m_150109_(), player);
        assertEquals(Items.DIAMOND_SWORD, menu.getContainer().m_8020_(4).m_41720_());
    }

    @Test
    void setupIsRefusedForMismatchedEntriesASecondTimeAndToOthers() throws Exception {
        placeSafe();
        // Mismatched entries are refused (the first refusal), the matching setup succeeds, and
        // setting up again once a password exists is refused (the second).
        setUp("hunter2", "hunter3");
        setUp("hunter2", "hunter2");
        player.containerMenu = null;
        setUp("other", "other");
        // Puts a safe block at SAFE without a placer. The test expects setup on it to be refused
        // as well, giving the third refusal, and no menu opens.
        client.server().overworld().setBlock(SAFE, SecureSafeMod.SAFE.get().defaultBlockState());
        setUp("mine", "mine");
        assertNull(player.containerMenu);
        assertEquals(3, player.chat.stream().filter("Setup failed: only the owner can set a matching password."::equals).count());
    }
}
