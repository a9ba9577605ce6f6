// Stand-in for Minecraft 1.20.1's SignText (not the game's code): one immutable side of a sign,
// four lines and a colour.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;

public final class SignText {
    private final Component[] messages;
    private final DyeColor color;

    public SignText() { this(new Component[] {Component.m_237119_(), Component.m_237119_(), Component.m_237119_(), Component.m_237119_()}, DyeColor.BLACK); }

    private SignText(Component[] messages, DyeColor color) { this.messages = messages; this.color = color; }

    public Component m_277138_(int line, boolean filtered) { return messages[line]; }

    public SignText m_276913_(int line, Component message) {
        Component[] changed = messages.clone();
        changed[line] = message;
        return new SignText(changed, color);
    }

    public SignText m_276901_(DyeColor value) { return value == color ? this : new SignText(messages, value); }
}
