/*
 * Owns the mod's network channel. register assigns the message ids, and the two send helpers
 * deliver the totem and splat animation packets to the affected player and everyone tracking them.
 * hasSelectorStick is the check the server-bound packets run before acting.
 */
package com.example.yunqueselector.network;

import com.example.yunqueselector.YunqueSelectorMod;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    /**
     * The channel's accept predicates compare against this exact string, so peers with a different
     * value are refused on this channel.
     */
    private static final String VERSION = "4";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(YunqueSelectorMod.MODID, "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals);
    /**
     * Ids come from this counter in registration order. Both sides must therefore register the
     * same packets in the same order, and register should run only once.
     */
    private static int id = 0;

    private ModNetwork() {
    }

    /**
     * The direction given with each message limits where it is accepted: requests and strikes go
     * to the server, while lists and animations go to clients.
     */
    public static void register() {
        CHANNEL.registerMessage(id++, RequestPlayersPacket.class, RequestPlayersPacket::encode,
                RequestPlayersPacket::decode, RequestPlayersPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, PlayerListPacket.class, PlayerListPacket::encode,
                PlayerListPacket::decode, PlayerListPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, StrikePacket.class, StrikePacket::encode,
                StrikePacket::decode, StrikePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, SplatAnimationPacket.class, SplatAnimationPacket::encode,
                SplatAnimationPacket::decode, SplatAnimationPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, TotemActivationPacket.class, TotemActivationPacket::encode,
                TotemActivationPacket::decode, TotemActivationPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static void showHomeTotemActivation(ServerPlayer player) {
        // TRACKING_ENTITY_AND_SELF reaches the player and every client tracking them, so nearby
        // players see the effect too.
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new TotemActivationPacket(player.m_20148_()));
    }

    public static void setSplatAnimation(ServerPlayer target, boolean active) {
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> target),
                new SplatAnimationPacket(target.m_20148_(), active));
    }

    public static boolean hasSelectorStick(ServerPlayer player) {
        Item selector = YunqueSelectorMod.SELECTOR_STICK.get();
        // Checks the main hand, then the off hand, then the whole inventory through m_36063_; any
        // one match is enough.
        return player.m_21205_().m_150930_(selector)
                || player.m_21206_().m_150930_(selector)
                || player.m_150109_().m_36063_(new ItemStack(selector));
    }
}
