/*
 * Client screen that collects passwords for the safe at one position in three modes. Access has
 * one field, with an Unlock button and a button that switches to setup. Setup asks for a new
 * password and a confirmation. Change asks for the current password and a new one. Changing mode
 * calls m_169413_ and then reruns m_7856_, which rebuilds the fields and buttons for the new mode.
 * m_88315_ draws a framed panel whose offsets must match the ones m_7856_ uses. Every action
 * button sends a SafeActionPacket holding the position, an action word and both field texts
 * through SecureSafeMod.CHANNEL.
 */
package com.aldazo.tenkaichi_budokai;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class SafePasswordScreen extends Screen {
    private enum Mode { ACCESS, SETUP, CHANGE }
    private final BlockPos pos;
    private EditBox first;
    private EditBox second;
    private Button gearButton;
    /**
     * The mode outlives each widget rebuild, so m_7856_ reads it to pick the layout; a new screen
     * always starts in ACCESS.
     */
    private Mode mode = Mode.ACCESS;

    public SafePasswordScreen(BlockPos pos) { super(Component.m_237113_("Secure Safe")); this.pos = pos; }

    @Override protected void m_7856_() {
        // The panel is 300 by 190 and centred: for example, a 640 by 480 screen gives panelX 170
        // and top 145.
        int panelX = (f_96543_ - 300) / 2;
        int top = (f_96544_ - 190) / 2;
        int left = panelX + 40;

        gearButton = Button.m_253074_(Component.m_237119_(), b -> {
            // The gear switches CHANGE back to ACCESS and any other mode, SETUP included, to
            // CHANGE.
            mode = mode == Mode.CHANGE ? Mode.ACCESS : Mode.CHANGE;
            // m_169413_ runs before m_7856_ so the old widgets are not kept alongside the new
            // ones; any text typed so far is dropped.
            m_169413_();
            m_7856_();
        }).m_252987_(panelX + 264, top + 8, 24, 22).m_257505_(Tooltip.m_257550_(Component.m_237113_("Change password"))).m_253136_();
        m_142416_(gearButton);

        // The single access field sits lower, at 82. The two-field modes put the first field at 72
        // and the second at 112.
        int firstY = top + (mode == Mode.ACCESS ? 82 : 72);
        first = new EditBox(f_96547_, left, firstY, 220, 20, Component.m_237113_("Password"));
        // 64 is the same maximum length SafeBlockEntity.setPassword accepts.
        first.m_94199_(64);
        first.m_94167_(mode == Mode.ACCESS ? "Password" : mode == Mode.SETUP ? "New password" : "Current password");
        m_142416_(first);

        if (mode != Mode.ACCESS) {
            second = new EditBox(f_96547_, left, top + 112, 220, 20, Component.m_237113_("New password"));
            second.m_94199_(64);
            second.m_94167_(mode == Mode.CHANGE ? "New password" : "Confirm password");
            m_142416_(second);
        }

        if (mode == Mode.ACCESS) {
            // Unlock sends the typed password with an empty string as the second value.
            m_142416_(Button.m_253074_(Component.m_237113_("Unlock"), b -> send("unlock", first.m_94155_(), "")).m_252987_(left, top + 132, 105, 20).m_253136_());
            // Only the mode changes here; nothing is sent until Save password is pressed.
            m_142416_(Button.m_253074_(Component.m_237113_("First setup"), b -> { mode = Mode.SETUP; m_169413_(); m_7856_(); }).m_252987_(left + 115, top + 132, 105, 20).m_253136_());
        } else if (mode == Mode.SETUP) {
            m_142416_(Button.m_253074_(Component.m_237113_("Save password"), b -> send("setup", first.m_94155_(), second.m_94155_())).m_252987_(left, top + 152, 220, 20).m_253136_());
        } else {
            m_142416_(Button.m_253074_(Component.m_237113_("Update password"), b -> send("change", first.m_94155_(), second.m_94155_())).m_252987_(left, top + 152, 220, 20).m_253136_());
        }
    }

    @Override public boolean m_6375_(double mx, double my, int button) {
        // Clicking inside a box passes null to m_94167_, which replaces the placeholder text set
        // in m_7856_.
        if (first != null && first.m_5953_(mx, my)) first.m_94167_(null);
        if (second != null && second.m_5953_(mx, my)) second.m_94167_(null);
        return super.m_6375_(mx, my, button);
    }

    @Override public void m_86600_() {
        super.m_86600_();
        // The same null is passed on each tick for any box whose m_93696_ returns true, so a box
        // reached without a click also loses its placeholder.
        if (first != null && first.m_93696_()) first.m_94167_(null);
        if (second != null && second.m_93696_()) second.m_94167_(null);
    }

    @Override public boolean m_7043_() { return false; }

    private void send(String action, String firstPassword, String secondPassword) {
        SecureSafeMod.CHANNEL.sendToServer(new SafeActionPacket(pos, action, firstPassword, secondPassword));
        // Setup and unlock close the screen right after sending; change leaves it open.
        if (action.equals("setup") || action.equals("unlock")) m_7379_();
    }

    @Override public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) {
        m_280273_(g);
        int x = (f_96543_ - 300) / 2;
        int y = (f_96544_ - 190) / 2;
        // The layers are filled from the outside in: a translucent shadow, a dark border, a gold
        // rim, then grey and dark panels. A header band covers y+7 to y+34, followed by two
        // divider lines and four gold corner studs.
        g.m_280509_(x - 3, y - 3, x + 303, y + 193, 0xB0000000);
        g.m_280509_(x - 2, y - 2, x + 302, y + 192, 0xFF17191B);
        g.m_280509_(x, y, x + 300, y + 190, 0xFFC39A43);
        g.m_280509_(x + 2, y + 2, x + 298, y + 188, 0xFF34383A);
        g.m_280509_(x + 4, y + 4, x + 296, y + 186, 0xFF171A1C);
        g.m_280509_(x + 7, y + 7, x + 293, y + 34, 0xFF282D30);
        g.m_280509_(x + 10, y + 33, x + 290, y + 34, 0xFF9A762F);
        g.m_280509_(x + 10, y + 35, x + 290, y + 36, 0xFF484134);
        g.m_280509_(x + 8, y + 8, x + 11, y + 11, 0xFFE0B75A);
        g.m_280509_(x + 289, y + 8, x + 292, y + 11, 0xFFE0B75A);
        g.m_280509_(x + 8, y + 179, x + 11, y + 182, 0xFFE0B75A);
        g.m_280509_(x + 289, y + 179, x + 292, y + 182, 0xFFE0B75A);
        g.m_280488_(f_96547_, "SECURE SAFE", x + 15, y + 14, 0xFFFFD36A);
        // The hint follows the mode; in CHANGE it asks for the current code, which goes in the
        // first field.
        String hint = switch (mode) { case ACCESS -> "ENTER YOUR ACCESS CODE"; case SETUP -> "CREATE YOUR SAFE ACCESS CODE"; case CHANGE -> "VERIFY YOUR CURRENT CODE"; };
        g.m_280488_(f_96547_, hint, x + 15, y + 44, 0xFFD1D1CC);
        int left = x + 40;
        if (mode == Mode.ACCESS) {
            // These frames repeat the offsets from m_7856_ (82 and 132 in access; 72, 112 and 152
            // otherwise), so changing one method without the other leaves boxes and frames out of
            // line.
            drawFieldFrame(g, left, y + 82);
            g.m_280488_(f_96547_, "PASSWORD", left, y + 69, 0xFFC9A24A);
            drawButtonFrame(g, left, y + 132, 105, 20);
            drawButtonFrame(g, left + 115, y + 132, 105, 20);
        } else {
            drawFieldFrame(g, left, y + 72);
            drawFieldFrame(g, left, y + 112);
            g.m_280488_(f_96547_, mode == Mode.SETUP ? "NEW PASSWORD" : "CURRENT PASSWORD", left, y + 59, 0xFFC9A24A);
            // The label above the second box is drawn only while m_93696_ is false for it and it
            // is empty.
            if (second != null && !second.m_93696_() && second.m_94155_().isEmpty()) {
                g.m_280488_(f_96547_, mode == Mode.SETUP ? "CONFIRM PASSWORD" : "NEW PASSWORD", left, y + 99, 0xFFC9A24A);
            }
            drawButtonFrame(g, left, y + 152, 220, 20);
        }
        // Widgets are drawn after the frames so they sit on top of them. The gear shape is drawn
        // last so it covers the gear button, whose label is empty.
        super.m_88315_(g, mx, my, partialTick);
        drawGear(g);
    }

    private void drawFieldFrame(GuiGraphics g, int x, int y) {
        // The gold frame reaches 2 pixels past the 220 by 20 edit box on every side.
        g.m_280509_(x - 2, y - 2, x + 222, y + 22, 0xFF9B762F);
        g.m_280509_(x, y, x + 220, y + 20, 0xFF090B0C);
    }
    private void drawButtonFrame(GuiGraphics g, int x, int y, int w, int h) { g.m_280509_(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF9B762F); }
    private void drawGear(GuiGraphics g) {
        // The centre is worked out from the button: with x at panelX+264, width 24 and height 22,
        // it falls 12 to the right and 11 down.
        int cx = gearButton.m_252754_() + gearButton.m_5711_() / 2;
        int cy = gearButton.m_252907_() + gearButton.m_93694_() / 2;
        int gold = 0xFFFFD36A;
        // Eight small squares around a 6 by 6 core form the teeth, and a dark 2 by 2 square marks
        // the hub.
        g.m_280509_(cx - 2, cy - 7, cx + 2, cy - 4, gold); g.m_280509_(cx - 2, cy + 4, cx + 2, cy + 7, gold);
        g.m_280509_(cx - 7, cy - 2, cx - 4, cy + 2, gold); g.m_280509_(cx + 4, cy - 2, cx + 7, cy + 2, gold);
        g.m_280509_(cx - 5, cy - 5, cx - 3, cy - 3, gold); g.m_280509_(cx + 3, cy - 5, cx + 5, cy - 3, gold);
        g.m_280509_(cx - 5, cy + 3, cx - 3, cy + 5, gold); g.m_280509_(cx + 3, cy + 3, cx + 5, cy + 5, gold);
        g.m_280509_(cx - 3, cy - 3, cx + 3, cy + 3, gold); g.m_280509_(cx - 1, cy - 1, cx + 1, cy + 1, 0xFF303030);
    }
}
