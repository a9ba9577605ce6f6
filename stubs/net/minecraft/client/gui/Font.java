// Stand-in for Minecraft 1.20.1's Font (not the game's code): measures 6 pixels a character and
// draws nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92852_(Component text) { return m_92895_(text.getString()); }
    public int m_92895_(String text) { return 6 * text.length(); }
}
