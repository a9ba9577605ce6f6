// Stand-in for Minecraft 1.20.1's ResourceManager (not the game's code): the data packs on the
// classpath, data/<namespace>/<path>.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<Resource> m_213713_(ResourceLocation id) {
        return Optional.ofNullable(ResourceManager.class.getClassLoader().getResource("data/" + id.namespace() + "/" + id.path())).map(Resource::new);
    }
}
