// Stand-in for Minecraft 1.20.1's Button (not the game's code): a control that runs its action
// when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    @Override public void onClick() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int atX, int atY, int w, int h) {
            x = atX;
            y = atY;
            width = w;
            height = h;
            return this;
        }

        /**
         * The tooltip is dropped here, while the game's builder stores it on the button it builds.
         */
        public Builder m_257505_(Tooltip tooltip) { return this; }
        public Button m_253136_() { return new Button(x, y, width, height, message, onPress); }
    }
}
