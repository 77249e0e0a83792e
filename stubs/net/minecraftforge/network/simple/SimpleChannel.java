// Stand-in for Forge's SimpleChannel: encodes each message, then decodes and handles it on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Object, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        Message<M> message = new Message<>(id, encoder, decoder, handler, direction);
        messages.put(type, message);
        messages.put(id, message);
    }

    public <M> void sendToServer(M message) {
        Minecraft minecraft = Minecraft.m_91087_();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, true, minecraft.server.m_6846_().m_11259_(minecraft.f_91074_.m_20148_()));
    }

    /** This client tracks everyone in its one world, so it gets what is sent there while it has a player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, Minecraft.m_91087_().f_91074_ != null, null);
    }

    /** Only this client's own connection leads anywhere in this process. */
    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        deliver(message, direction, connection == Minecraft.m_91087_().connection, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, boolean reaches, ServerPlayer sender) {
        Message<M> sent = (Message<M>) messages.get(message.getClass());
        if (sent == null || sent.direction.orElse(direction) != direction) {
            throw new IllegalStateException(message.getClass().getSimpleName() + " is not registered for " + direction);
        }
        if (reaches) {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            buffer.m_130130_(sent.id);
            sent.encoder.accept(message, buffer);
            Message<M> received = (Message<M>) messages.get(buffer.m_130242_());
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            received.handler.accept(received.decoder.apply(buffer), () -> context);
        }
    }

    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }
}
