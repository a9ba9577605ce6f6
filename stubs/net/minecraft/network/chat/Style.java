// Stand-in for Minecraft 1.20.1's Style (not the game's code): a text colour and boldness.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, Boolean bold) {
    public static final Style f_131099_ = new Style(null, null);

    public Style m_131140_(ChatFormatting value) { return new Style(value, bold); }
    public Style m_131136_(Boolean value) { return new Style(color, value); }
}
