// Stand-in for Minecraft 1.20.1's ResourceKey (not the game's code): an id within a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(String registry, String location) {
        return new ResourceKey<>(ResourceLocation.parse(registry), ResourceLocation.parse(location));
    }
}
