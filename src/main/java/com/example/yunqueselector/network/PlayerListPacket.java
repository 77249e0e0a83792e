/*
 * Carries a snapshot of online players' UUIDs and names from the server to a client, where
 * ClientHooks.setPlayers receives it on the client's main thread.
 */
package com.example.yunqueselector.network;

import com.example.yunqueselector.client.ClientHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PlayerListPacket {
    /**
     * Upper bound on the decoded count. It is checked before the list is allocated, so a corrupt
     * size cannot request a huge ArrayList.
     */
    private static final int MAX_PLAYERS = 4096;
    private final List<PlayerInfo> players;

    public PlayerListPacket(List<PlayerInfo> players) {
        // List.copyOf gives an unmodifiable list and rejects null entries, so the packet's
        // contents cannot change after construction.
        this.players = List.copyOf(players);
    }

    public static void encode(PlayerListPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.players.size());
        for (PlayerInfo player : msg.players) {
            buf.m_130077_(player.id());
            // Names are written and read with the same limit of 16, and each entry goes id first,
            // then name; decode must keep that order.
            buf.m_130072_(player.name(), 16);
        }
    }

    public static PlayerListPacket decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        if (size < 0 || size > MAX_PLAYERS) {
            throw new IllegalArgumentException("Invalid player list size: " + size);
        }
        List<PlayerInfo> players = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            players.add(new PlayerInfo(buf.m_130259_(), buf.m_130136_(16)));
        }
        return new PlayerListPacket(players);
    }

    public static void handle(PlayerListPacket msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // The work runs on the main thread, and DistExecutor keeps the client-only ClientHooks
        // call from running on a dedicated server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHooks.setPlayers(msg.players)));
        ctx.setPacketHandled(true);
    }

    public record PlayerInfo(UUID id, String name) {
    }
}
