/*
 * Client request to drop anvils on a list of players with a chosen damage. decode limits the
 * target count. handle then checks the sender, the selector stick, the count, the damage and
 * duplicates, and looks up every UUID as an online player. Any failure sends the sender a message
 * and strikes nobody; only when all checks pass does it call StrikeHandler.summonAnvil for each
 * target.
 */
package com.example.yunqueselector.network;

import com.example.yunqueselector.events.StrikeHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StrikePacket {
    /**
     * Shared by decode and handle, and passed into the invalid_targets message as its argument.
     */
    public static final int MAX_TARGETS = 128;
    private final List<UUID> targets;
    private final float damage;

    public StrikePacket(List<UUID> targets, float damage) {
        this.targets = List.copyOf(targets);
        this.damage = damage;
    }

    public static void encode(StrikePacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.targets.size());
        for (UUID target : msg.targets) buf.m_130077_(target);
        buf.writeFloat(msg.damage);
    }

    public static StrikePacket decode(FriendlyByteBuf buf) {
        int targetCount = buf.m_130242_();
        // Rejected at decode time, before the list is sized from this count.
        if (targetCount < 1 || targetCount > MAX_TARGETS) {
            throw new IllegalArgumentException("Invalid strike target count: " + targetCount);
        }
        List<UUID> targets = new ArrayList<>(targetCount);
        for (int i = 0; i < targetCount; i++) targets.add(buf.m_130259_());
        return new StrikePacket(targets, buf.readFloat());
    }

    public static void handle(StrikePacket msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender == null) return;
            if (!ModNetwork.hasSelectorStick(sender)) {
                sender.m_213846_(Component.m_237115_("message.yunque_selector.missing_stick"));
                return;
            }
            // The constructor does not enforce these bounds, so handle checks them itself.
            if (msg.targets.isEmpty() || msg.targets.size() > MAX_TARGETS) {
                sender.m_213846_(Component.m_237110_("message.yunque_selector.invalid_targets", MAX_TARGETS));
                return;
            }
            // NaN and the infinities fail isFinite; the allowed damage is 0 to 2048 inclusive.
            if (!Float.isFinite(msg.damage) || msg.damage < 0.0F || msg.damage > 2048.0F) {
                sender.m_213846_(Component.m_237115_("message.yunque_selector.invalid_damage"));
                return;
            }
            // Duplicates are rejected: [A, B, A] gives a set of 2 against a list of 3. This reuses
            // the invalid_targets message.
            Set<UUID> uniqueTargets = new HashSet<>(msg.targets);
            if (uniqueTargets.size() != msg.targets.size()) {
                sender.m_213846_(Component.m_237110_("message.yunque_selector.invalid_targets", MAX_TARGETS));
                return;
            }
            List<ServerPlayer> targetPlayers = new ArrayList<>(msg.targets.size());
            for (UUID targetId : msg.targets) {
                // A single offline target ends the whole request before any anvil spawns, so a
                // strike hits all of its targets or none.
                ServerPlayer targetPlayer = sender.f_8924_.m_6846_().m_11259_(targetId);
                if (targetPlayer == null) {
                    sender.m_213846_(Component.m_237115_("message.yunque_selector.target_unavailable"));
                    return;
                }
                targetPlayers.add(targetPlayer);
            }
            if (targetPlayers.isEmpty()) {
                sender.m_213846_(Component.m_237115_("message.yunque_selector.target_unavailable"));
                return;
            }
            for (ServerPlayer targetPlayer : targetPlayers) {
                StrikeHandler.summonAnvil(targetPlayer, msg.damage);
            }
        });
        ctx.setPacketHandled(true);
    }
}
