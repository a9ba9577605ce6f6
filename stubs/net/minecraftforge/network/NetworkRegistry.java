// Stand-in for Forge 47's NetworkRegistry (not Forge's code): the channels by name.
package net.minecraftforge.network;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final Map<String, SimpleChannel> CHANNELS = new TreeMap<>();

    private NetworkRegistry() {}

    /**
     * Version and both predicates are ignored; Forge uses them to check that channel versions
     * match.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel channel = new SimpleChannel();
        CHANNELS.put(name.toString(), channel);
        return channel;
    }
}
