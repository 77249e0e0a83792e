/*
 * Drops an anvil on a player and, if the hit lowers their health, keeps them slowed until their
 * health climbs back. summonAnvil spawns a falling anvil 9 blocks above the target and queues a
 * PendingStrike. onServerTick counts each strike down, applies the damage itself and passes
 * surviving, injured players to beginRecovery. Recovery state lives in RECOVERING, keyed by player
 * UUID, and tickRecovery checks it every tick. It ends when the player disconnects, dies or
 * regains the stored health, and endRecovery then restores any earlier f_19597_ effect and turns
 * the client splat animation off.
 */
package com.example.yunqueselector.events;

import com.example.yunqueselector.YunqueSelectorMod;
import com.example.yunqueselector.network.ModNetwork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = YunqueSelectorMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class StrikeHandler {
    /**
     * Strikes waiting for their countdown; an entry leaves the list on the tick its count reaches
     * zero, whether or not the target is still alive.
     */
    private static final List<PendingStrike> PENDING = new ArrayList<>();
    /**
     * Holds one entry per player UUID; a second strike during recovery updates the existing entry
     * rather than adding another.
     */
    private static final Map<UUID, RecoveryState> RECOVERING = new HashMap<>();

    private StrikeHandler() {
    }

    public static void summonAnvil(ServerPlayer target, float damage) {
        ServerLevel level = target.m_284548_();
        double x = target.m_20185_();
        double y = target.m_20186_() + 9.0D;
        double z = target.m_20189_();

        FallingBlockEntity anvil = FallingBlockEntity.m_201971_(level, BlockPos.m_274561_(x, y, z),
                Blocks.f_50322_.m_49966_());
        anvil.m_6034_(x, y, z);
        anvil.m_272001_();
        // The countdown is decremented once at the end of each server tick, so the damage lands on
        // the 26th tick, about 1.3 seconds after the anvil appears.
        PENDING.add(new PendingStrike(target, anvil, damage, 26));
        target.m_213846_(Component.m_237110_("message.yunque_selector.strike_started", damage));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each strike is decremented once per server tick rather
        // than twice.
        if (event.phase != TickEvent.Phase.END) return;
        Iterator<PendingStrike> it = PENDING.iterator();
        while (it.hasNext()) {
            PendingStrike p = it.next();
            p.ticks--;
            if (p.ticks <= 0) {
                // Read before the damage call, so a hit that leaves health unchanged starts no
                // recovery, and this pre-hit value becomes the health to recover to.
                float healthBefore = p.target.m_21223_();
                if (p.target.m_6084_()) {
                    p.target.m_6469_(p.target.m_269291_().m_269230_(p.anvil), p.damage);
                    // A target killed by the hit is skipped, so only living players are tracked.
                    if (p.target.m_6084_() && p.target.m_21223_() < healthBefore) {
                        beginRecovery(p.target, healthBefore);
                    }
                }
                it.remove();
            }
        }
        tickRecovery();
    }

    private static void beginRecovery(ServerPlayer target, float healthBefore) {
        RecoveryState state = RECOVERING.get(target.m_20148_());
        if (state == null) {
            // The player's f_19597_ effect at the first strike is copied so endRecovery can put it
            // back; later strikes keep this first snapshot.
            MobEffectInstance existingSlowness = target.m_21124_(MobEffects.f_19597_);
            state = new RecoveryState(target, healthBefore, existingSlowness == null ? null : new MobEffectInstance(existingSlowness));
            RECOVERING.put(target.m_20148_(), state);
        } else {
            // Example: a first strike taking a player from 20 to 12 stores 20. A second strike
            // landing at 15 keeps max(20, 15) = 20, so the goal never drops.
            state.healthToRecover = Math.max(state.healthToRecover, healthBefore);
        }
        ModNetwork.setSplatAnimation(target, true);
        applySlowness(state);
    }

    private static void tickRecovery() {
        Iterator<Map.Entry<UUID, RecoveryState>> iterator = RECOVERING.entrySet().iterator();
        while (iterator.hasNext()) {
            RecoveryState state = iterator.next().getValue();
            // Compares the listed entry with the stored instance, so a disconnect and a replaced
            // player object both count as not connected.
            boolean connected = state.player.f_8924_.m_6846_().m_11259_(state.player.m_20148_()) == state.player;
            if (!connected || !state.player.m_6084_() || state.player.m_21223_() >= state.healthToRecover) {
                // Removed through the iterator before endRecovery, so RECOVERING is never changed
                // outside the iterator while it is being walked.
                iterator.remove();
                endRecovery(state, connected);
                continue;
            }
            state.ticks++;
            // ticks counts recovery ticks, and every 20th tick gives applySlowness a chance to
            // renew the effect.
            if (state.ticks % 20 == 0) {
                applySlowness(state);
            }
        }
    }

    private static void applySlowness(RecoveryState state) {
        MobEffectInstance current = state.player.m_21124_(MobEffects.f_19597_);
        // The effect is reapplied for 40 ticks at amplifier 1 when it is missing, has 10 ticks or
        // fewer left, or has an amplifier below 1. Any other existing instance is left as it is.
        if (current == null || current.m_19557_() <= 10 || current.m_19564_() < 1) {
            state.player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
        }
    }

    private static void endRecovery(RecoveryState state, boolean connected) {
        state.player.m_21195_(MobEffects.f_19597_);
        if (state.previousSlowness != null) {
            int previousDuration = state.previousSlowness.m_19557_();
            // A negative saved duration passes through unchanged. Otherwise the recovery time is
            // subtracted: 200 saved ticks and 60 recovery ticks leave 140.
            int remainingDuration = previousDuration < 0 ? previousDuration : previousDuration - state.ticks;
            // A remaining duration of exactly zero restores nothing.
            if (remainingDuration != 0) {
                state.player.m_7292_(new MobEffectInstance(MobEffects.f_19597_,
                        remainingDuration,
                        state.previousSlowness.m_19564_(),
                        state.previousSlowness.m_19571_(),
                        state.previousSlowness.m_19572_(),
                        state.previousSlowness.m_19575_()));
            }
        }
        // The client is only told to stop the animation when the stored player is still the listed
        // instance.
        if (connected) {
            ModNetwork.setSplatAnimation(state.player, false);
        }
    }

    private static class PendingStrike {
        final ServerPlayer target;
        /**
         * The falling anvil entity, used here only to build the damage source passed to m_6469_.
         */
        final FallingBlockEntity anvil;
        final float damage;
        /**
         * Counts down from the value given to summonAnvil; damage is applied when it reaches zero.
         */
        int ticks;

        PendingStrike(ServerPlayer target, FallingBlockEntity anvil, float damage, int ticks) {
            this.target = target;
            this.anvil = anvil;
            this.damage = damage;
            this.ticks = ticks;
        }
    }

    private static class RecoveryState {
        final ServerPlayer player;
        final MobEffectInstance previousSlowness;
        /**
         * Recovery ends once the player's health is at or above this value; beginRecovery only
         * ever raises it.
         */
        float healthToRecover;
        /**
         * Counts up from zero for as long as recovery runs, and endRecovery uses it to shorten the
         * restored effect.
         */
        int ticks;

        RecoveryState(ServerPlayer player, float healthToRecover, MobEffectInstance previousSlowness) {
            this.player = player;
            this.healthToRecover = healthToRecover;
            this.previousSlowness = previousSlowness;
        }
    }
}
