// Stand-in for Minecraft 1.20.1's GuiGraphics (not the game's code): draws nothing, and keeps the
// text and rectangles it was given so that a run can read what was shown.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> text = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] {x1, y1, x2, y2, color}); }
    public void m_280653_(Font font, Component message, int x, int y, int color) { text.add(message.getString()); }
    public int m_280614_(Font font, Component message, int x, int y, int color, boolean shadow) { return m_280056_(font, message.getString(), x, y, color, shadow); }
    public int m_280488_(Font font, String message, int x, int y, int color) { return m_280056_(font, message, x, y, color, true); }

    public int m_280056_(Font font, String message, int x, int y, int color, boolean shadow) {
        text.add(message);
        return x + font.m_92895_(message);
    }
}
