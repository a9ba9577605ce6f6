// Stand-in for Minecraft 1.20.1's AbstractWidget (not the game's code): a screen control with a
// box, a message and focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int x, y, width, height;
    private final Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() { return message; }
    public void onClick() { }
    public void charTyped(char character) { }
    public void render(GuiGraphics graphics, Font font) { graphics.m_280653_(font, message, x + width / 2, y, 0xFFFFFFFF); }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return width; }
    public int m_93694_() { return height; }
    /**
     * Unlike the game's isMouseOver, this ignores whether the widget is active or visible and
     * tests only the box.
     */
    public boolean m_5953_(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    public void m_93692_(boolean value) { focused = value; }
    public boolean m_93696_() { return focused; }
}
