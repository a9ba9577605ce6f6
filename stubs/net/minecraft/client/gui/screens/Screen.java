// Stand-in for Minecraft 1.20.1's Screen (not the game's code): a screen of controls. A click
// focuses the control under the mouse and presses it, typed characters go to the focused control,
// and Esc closes the screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    public List<AbstractWidget> widgets() { return List.copyOf(widgets); }

    public void charTyped(char character) {
        for (AbstractWidget widget : widgets()) if (widget.m_93696_()) widget.charTyped(character);
    }

    protected void m_7856_() { }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169413_() { widgets.clear(); }
    public void m_7379_() { f_96541_.m_91152_(null); }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets()) widget.render(graphics, f_96547_);
    }

    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Esc closes the screen even when m_7043_ returns false, where the game asks that method
        // first; Tab and other keys do nothing here.
        if (keyCode != 256) return false;
        m_7379_();
        return true;
    }

    /**
     * The mouse button is ignored, so any button presses a widget, where the game's buttons react
     * only to the left one.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets()) {
            if (widget.m_5953_(mouseX, mouseY)) {
                widgets.forEach(other -> other.m_93692_(other == widget));
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    public void m_86600_() { }
    public boolean m_7043_() { return true; }
}
