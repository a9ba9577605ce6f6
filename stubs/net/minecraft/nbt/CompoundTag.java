// Stand-in for Minecraft 1.20.1's CompoundTag (not the game's code): named values, kept in memory.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) { values.put(key, value); }
    public Object get(String key) { return values.get(key); }

    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    /**
     * The game stores and returns this array without copying; this stub copies it both ways.
     */
    public void m_128382_(String key, byte[] value) { values.put(key, value.clone()); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public byte[] m_128463_(String key) { return values.get(key) instanceof byte[] bytes ? bytes.clone() : new byte[0]; }
}
