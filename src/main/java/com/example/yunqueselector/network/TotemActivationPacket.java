package com.example.yunqueselector.network;

import com.example.yunqueselector.client.ClientHooks;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class TotemActivationPacket {
    private final UUID playerId;

    public TotemActivationPacket(UUID playerId) {
        this.playerId = playerId;
    }

    public static void encode(TotemActivationPacket message, FriendlyByteBuf buffer) {
        buffer.m_130077_(message.playerId);
    }

    public static TotemActivationPacket decode(FriendlyByteBuf buffer) {
        return new TotemActivationPacket(buffer.m_130259_());
    }

    public static void handle(TotemActivationPacket message, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHooks.showHomeTotemActivation(message.playerId)));
        context.setPacketHandled(true);
    }
}
