/*
 * Empty client-to-server request for the online player list. The server replies with a
 * PlayerListPacket only when the sender holds a selector stick.
 */
package com.example.yunqueselector.network;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class RequestPlayersPacket {
    public static void encode(RequestPlayersPacket msg, FriendlyByteBuf buf) {}
    public static RequestPlayersPacket decode(FriendlyByteBuf buf) { return new RequestPlayersPacket(); }
    public static void handle(RequestPlayersPacket msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            // getSender gives null when no server player sent the packet, and then nothing is
            // done.
            if (sender == null) return;
            if (!ModNetwork.hasSelectorStick(sender)) {
                sender.m_213846_(Component.m_237115_("message.yunque_selector.missing_stick"));
                return;
            }
            ArrayList<PlayerListPacket.PlayerInfo> players = new ArrayList<>();
            // Every listed player is included, the sender too, and the reply goes back only to the
            // sender's connection.
            for (ServerPlayer player : sender.f_8924_.m_6846_().m_11314_()) {
                players.add(new PlayerListPacket.PlayerInfo(player.m_20148_(), player.m_36316_().getName()));
            }
            ModNetwork.CHANNEL.sendTo(new PlayerListPacket(players), sender.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        });
        ctx.setPacketHandled(true);
    }
}
