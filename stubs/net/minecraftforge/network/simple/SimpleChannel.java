// Stand-in for Forge 47's SimpleChannel (not Forge's code): a loopback between the integrated
// server and its one client. A message is encoded with its id into a FriendlyByteBuf, decoded and
// handed to its consumer: on the server with the client's server player as sender, or on the
// client when the target reaches it.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Integer, Message<?>> byId = new TreeMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { }

    public Set<Integer> messageIds() { return byId.keySet(); }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        Message<M> message = new Message<>(id, encoder, decoder, consumer);
        byId.put(id, message);
        byType.put(type, message);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) { return new MessageBuilder<>(this, type, id); }

    public <M> void sendToServer(M message) { send(PacketDistributor.SERVER.noArg(), message); }

    /**
     * Nothing crosses a network here: the message is encoded, decoded and handled on the calling
     * thread before send returns, unlike Forge, which queues it on a connection.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.m_91087_();
        if (target.toClient() == null) deliver(message, client.serverPlayer());
        else if (client != null && target.toClient().test(client)) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        buf.source().writeByte(sent.id());
        sent.encoder().accept(message, buf);
        Message<Object> received = (Message<Object>) byId.get((int) buf.source().readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.consumer().accept(received.decoder().apply(buf), () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
            this.channel = channel;
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> value) { encoder = value; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> value) { decoder = value; return this; }
        /**
         * The handler is only stored, and deliver calls it directly; Forge's version runs it on
         * the main thread and marks the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> value) { consumer = value; return this; }
        public void add() { channel.registerMessage(id, type, encoder, decoder, consumer); }
    }
}
