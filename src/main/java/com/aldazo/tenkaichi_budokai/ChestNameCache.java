/*
 * Keeps chest names on the client in a static map keyed by the loaded world's dimension and the
 * chest position, so the same position in two dimensions holds two separate names. put and get do
 * nothing, and get returns null, when no world is loaded; clear empties every entry.
 */
package com.aldazo.tenkaichi_budokai;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class ChestNameCache {
    private static final Map<ChestKey, String> NAMES = new HashMap<>();

    private ChestNameCache() {}

    public static void put(BlockPos pos, String name) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) return;
        NAMES.put(new ChestKey(minecraft.f_91073_.m_46472_(), pos.m_7949_()), name);
    }

    public static String get(BlockPos pos) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) return null;
        return NAMES.get(new ChestKey(minecraft.f_91073_.m_46472_(), pos.m_7949_()));
    }

    public static void clear() {
        NAMES.clear();
    }

    private record ChestKey(ResourceKey<Level> dimension, BlockPos pos) { }
}
