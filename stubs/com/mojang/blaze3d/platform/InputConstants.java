// Stand-in for Minecraft 1.20.1's InputConstants (not the game's code): the kinds of input key.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
