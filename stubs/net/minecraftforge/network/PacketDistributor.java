// Stand-in for Forge 47's PacketDistributor (not Forge's code): where a message goes. With one
// client, a target either is the server or decides whether that client gets the message.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.chunk.LevelChunk;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(
            (player, client) -> client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.get().m_20148_()));
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>(
            (chunk, client) -> client.f_91073_ != null && client.f_91073_.m_46472_().equals(chunk.get().level().m_46472_()));
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(null);
    private final BiPredicate<Supplier<T>, Minecraft> reachesClient;

    private PacketDistributor(BiPredicate<Supplier<T>, Minecraft> reachesClient) { this.reachesClient = reachesClient; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(reachesClient == null ? null : client -> reachesClient.test(input, client)); }
    public PacketTarget noArg() { return with(null); }

    /** toClient is null for a message to the server. */
    public record PacketTarget(Predicate<Minecraft> toClient) { }
}
