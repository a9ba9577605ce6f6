// Stand-in for Minecraft 1.20.1's EditBox (not the game's code): a text field that takes typed
// characters up to its length limit and shows a suggestion while it is empty.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private String suggestion;
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    @Override public void charTyped(char character) { if (value.length() < maxLength) value += character; }

    @Override public void render(GuiGraphics graphics, Font font) {
        String shown = value.isEmpty() && suggestion != null ? suggestion : value;
        graphics.m_280056_(font, shown, m_252754_() + 4, m_252907_() + 6, 0xFFE0E0E0, true);
    }

    public void m_94199_(int length) { maxLength = length; }
    public void m_94144_(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }
    public String m_94155_() { return value; }
    public void m_94167_(String text) { suggestion = text; }
}
