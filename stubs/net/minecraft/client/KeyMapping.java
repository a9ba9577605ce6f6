// Stand-in for Minecraft 1.20.1's KeyMapping (not the game's code): a named key whose presses are
// counted until consumed. The registered mappings are the ones a key press reaches.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public static void click(int keyCode) {
        for (KeyMapping mapping : ALL) if (mapping.keyCode == keyCode) mapping.clickCount++;
    }

    public String getName() { return name; }
    public int getKeyCode() { return keyCode; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
