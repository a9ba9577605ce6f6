// Stand-in for Minecraft 1.20.1's ResourceLocation (not the game's code): a namespace and a path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String m_135815_() { return path; }

    @Override public String toString() { return namespace + ":" + path; }
}
