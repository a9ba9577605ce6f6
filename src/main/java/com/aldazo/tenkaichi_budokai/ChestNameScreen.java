/*
 * Draws a naming panel centred on the screen, with a 64-character text field and cancel and save
 * buttons. Saving sends the trimmed text and the chest position to the server as a
 * SetChestNamePacket and then closes the screen. Enter and keypad Enter also save, and Escape
 * closes without sending. Layout is computed once in m_7856_ into the panel fields, which
 * rendering then reads.
 */
package com.aldazo.tenkaichi_budokai;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.PacketDistributor;

/** Themed screen for naming a chest, with cancel and save controls. */
public class ChestNameScreen extends Screen {
    private static final int PANEL_WIDTH = 284;
    /**
     * Panel height is fixed; only the width shrinks on narrow screens.
     */
    private static final int PANEL_HEIGHT = 166;
    private final BlockPos chestPos;
    private final String initialName;
    private EditBox nameField;
    private int panelLeft;
    private int panelTop;
    /**
     * Actual panel width, set in m_7856_ and read when rendering.
     */
    private int panelWidth;

    public ChestNameScreen(BlockPos chestPos, String initialName) {
        super(Component.m_237115_("screen.tenkaichi_budokai.title"));
        this.chestPos = chestPos;
        this.initialName = initialName;
    }

    @Override
    protected void m_7856_() {
        // Keeps at least 8 units free on each side; on a 250-wide screen the panel is 234 wide
        // with its left edge at 8.
        panelWidth = Math.min(PANEL_WIDTH, f_96543_ - 16);
        panelLeft = (f_96543_ - panelWidth) / 2;
        panelTop = (f_96544_ - PANEL_HEIGHT) / 2;
        // Field and rules sit 16 in from each side of the panel.
        int innerWidth = panelWidth - 32;

        nameField = new EditBox(f_96547_, panelLeft + 16, panelTop + 63, innerWidth, 20,
                Component.m_237115_("screen.tenkaichi_budokai.name_hint"));
        // Limits input to 64 characters, matching the n/64 counter drawn below.
        nameField.m_94199_(64);
        nameField.m_94144_(initialName);
        nameField.m_93692_(true);
        m_142416_(nameField);

        // Both buttons share the inner width less a 16 gap. At panelWidth 284 each is 118 wide:
        // cancel spans left + 16..134 and save spans left + 150..268.
        int buttonWidth = (panelWidth - 48) / 2;
        int buttonY = panelTop + 124;
        m_142416_(Button.m_253074_(Component.m_237115_("screen.tenkaichi_budokai.cancel"), button -> m_7379_())
                .m_252987_(panelLeft + 16, buttonY, buttonWidth, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("screen.tenkaichi_budokai.save"), button -> save())
                .m_252987_(panelLeft + panelWidth - 16 - buttonWidth, buttonY, buttonWidth, 20).m_253136_());
    }

    private void save() {
        // Only the trimmed text is sent, so a blank field sends an empty string.
        TenkaichiBudokaiMod.NETWORK.send(PacketDistributor.SERVER.noArg(),
                new TenkaichiBudokaiMod.SetChestNamePacket(chestPos, nameField.m_94155_().trim()));
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Rectangles are painted from the outermost inward, so each fill covers the one before;
        // super runs last so the widgets are drawn on top.
        m_280273_(graphics);
        int right = panelLeft + panelWidth;
        int bottom = panelTop + PANEL_HEIGHT;

        // Shadow and layered panel frame.
        graphics.m_280509_(panelLeft + 4, panelTop + 5, right + 4, bottom + 5, 0x80000000);
        graphics.m_280509_(panelLeft, panelTop, right, bottom, 0xFFC99A55);
        graphics.m_280509_(panelLeft + 2, panelTop + 2, right - 2, bottom - 2, 0xFF241811);
        graphics.m_280509_(panelLeft + 5, panelTop + 5, right - 5, bottom - 5, 0xFF49301E);
        graphics.m_280509_(panelLeft + 7, panelTop + 7, right - 7, bottom - 7, 0xFF302116);
        // Darker title band across the top of the inner panel.
        graphics.m_280509_(panelLeft + 7, panelTop + 7, right - 7, panelTop + 36, 0xFF20160F);

        // Small chest icon drawn beside the title.
        graphics.m_280509_(panelLeft + 12, panelTop + 13, panelLeft + 28, panelTop + 25, 0xFF120D09);
        graphics.m_280509_(panelLeft + 13, panelTop + 14, panelLeft + 27, panelTop + 18, 0xFFE0AD5E);
        graphics.m_280509_(panelLeft + 13, panelTop + 19, panelLeft + 27, panelTop + 24, 0xFF9A5F31);
        graphics.m_280509_(panelLeft + 18, panelTop + 18, panelLeft + 22, panelTop + 21, 0xFFFFD989);
        // Title x is the panel centre plus 13, leaving room for the chest icon on the left.
        graphics.m_280653_(f_96547_, f_96539_, panelLeft + panelWidth / 2 + 13, panelTop + 17, 0xFFFFE4AE);

        graphics.m_280509_(panelLeft + 12, panelTop + 36, right - 12, panelTop + 37, 0xFFC99A55);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.tenkaichi_budokai.subtitle"), panelLeft + 16, panelTop + 45, 0xFFD9BE91, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.tenkaichi_budokai.label"), panelLeft + 16, panelTop + 54, 0xFFF2D9A7, false);

        graphics.m_280509_(panelLeft + 12, panelTop + 113, right - 12, panelTop + 114, 0xFF80613C);
        // nameField is null until m_7856_ runs, so the counter falls back to 0/64.
        String characterCount = nameField == null ? "0/64" : nameField.m_94155_().length() + "/64";
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.tenkaichi_budokai.hint"), panelLeft + 16, panelTop + 91, 0xFFC4B59D, false);
        // Right-aligns the counter 16 in from the panel edge by subtracting the text's width.
        graphics.m_280056_(f_96547_, characterCount, right - 16 - f_96547_.m_92895_(characterCount), panelTop + 91, 0xFFE0BD7B, false);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape closes without saving; Enter and keypad Enter both save.
        if (keyCode == 256) { m_7379_(); return true; }
        if (keyCode == 257 || keyCode == 335) { save(); return true; }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        // Passes null to the screen setter, so closing returns to no screen rather than to an
        // earlier one.
        f_96541_.m_91152_(null);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
