/*
 * Tells clients to start or stop the splat animation on one player, identified by UUID.
 * StrikeHandler sends true when a strike starts recovery and false when recovery ends while the
 * player is still connected.
 */
package com.example.yunqueselector.network;

import com.example.yunqueselector.client.ClientHooks;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SplatAnimationPacket {
    private final UUID playerId;
    private final boolean active;

    public SplatAnimationPacket(UUID playerId, boolean active) {
        this.playerId = playerId;
        this.active = active;
    }

    public static void encode(SplatAnimationPacket message, FriendlyByteBuf buffer) {
        // The UUID is written before the boolean, and decode must read them in that same order.
        buffer.m_130077_(message.playerId);
        buffer.writeBoolean(message.active);
    }

    public static SplatAnimationPacket decode(FriendlyByteBuf buffer) {
        return new SplatAnimationPacket(buffer.m_130259_(), buffer.readBoolean());
    }

    public static void handle(SplatAnimationPacket message, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Queued onto the main thread and run only on the client, where ClientHooks applies the
        // flag.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHooks.setSplatAnimation(message.playerId, message.active)));
        context.setPacketHandled(true);
    }
}
