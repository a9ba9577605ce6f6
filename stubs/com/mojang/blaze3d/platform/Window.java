// Stand-in for Minecraft 1.20.1's Window (not the game's code): a 1280 by 720 window at GUI scale 3.
package com.mojang.blaze3d.platform;

public class Window {
    public int m_85445_() { return 427; }
    public int m_85446_() { return 240; }
}
