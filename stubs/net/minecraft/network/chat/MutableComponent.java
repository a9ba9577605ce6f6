// Stand-in for Minecraft 1.20.1's MutableComponent (not the game's code): a text with a style;
// a translated text reads its words from the loaded language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    @Override public String getString() { return key == null ? text : Language.get(key); }
    @Override public Style getStyle() { return style; }

    public MutableComponent m_130948_(Style value) { style = value; return this; }
}
