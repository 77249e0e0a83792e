/*
 * Turns a server player's death into a revival when a home totem is held in either hand.
 * onLivingDeath gets the stack from findTotem, cancels the death event, uses up one item and
 * notifies clients through ModNetwork. It then resets health and effects, spawns particles at the
 * death spot and finally calls HomeTotemItem.teleportHome. Non-player entities, and players
 * holding no totem, die normally.
 */
package com.example.yunqueselector.events;

import com.example.yunqueselector.HomeTotemItem;
import com.example.yunqueselector.YunqueSelectorMod;
import com.example.yunqueselector.network.ModNetwork;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = YunqueSelectorMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HomeTotemHandler {
    private HomeTotemHandler() {}

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        ItemStack totem = findTotem(player);
        // When neither hand matches, findTotem returns ItemStack.f_41583_, and this check ends the
        // handler before the event is cancelled.
        if (totem.m_41619_()) {
            return;
        }

        // Cancelling the LivingDeathEvent is what stops the death, so every step after this runs
        // for a player who keeps living.
        event.setCanceled(true);
        // usedTotem is taken before m_41774_(1) is applied to totem, and the criteria trigger
        // receives usedTotem.
        ItemStack usedTotem = totem.m_41777_();
        CriteriaTriggers.f_10551_.m_74431_(player, usedTotem);
        totem.m_41774_(1);

        ModNetwork.showHomeTotemActivation(player);
        player.m_5496_(SoundEvents.f_12513_, 1.0F, 1.0F);

        // Captured before teleportHome runs at the end, so the particles below appear where the
        // player died, not at the destination.
        Vec3 lastPos = player.m_20182_();
        player.m_21153_(1.0F);
        player.m_20095_();
        // Harmful effect types are first gathered into a list, so m_21195_ is applied to each one
        // only after the stream over m_21220_() has finished.
        player.m_21220_().stream()
                .filter(effect -> effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL)
                .map(MobEffectInstance::m_19544_)
                .toList()
                .forEach(player::m_21195_);
        // Durations are in ticks: 900, 800 and 100 give 45, 40 and 5 seconds at 20 ticks per
        // second, with amplifiers 1, 0 and 1.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));

        ItemParticleOption totemParticle = new ItemParticleOption(ParticleTypes.f_123752_,
                new ItemStack(YunqueSelectorMod.HOME_TOTEM.get()));
        // i runs 0, 0.25, ... 2.75, which gives 12 bursts of 4 particles. They rise from 0.5 to
        // 0.5 + 2.75 × 0.4 = 1.6 blocks above lastPos, each shifted by up to 0.35 blocks on x and
        // z.
        for (double i = 0.0D; i < 3.0D; i += 0.25D) {
            double offset = i * 0.4D;
            player.m_284548_().m_8767_(totemParticle,
                    lastPos.f_82479_ + (player.m_217043_().m_188500_() - 0.5D) * 0.7D,
                    lastPos.f_82480_ + 0.5D + offset,
                    lastPos.f_82481_ + (player.m_217043_().m_188500_() - 0.5D) * 0.7D,
                    4, 0.0D, 0.06D, 0.0D, 0.03D);
        }
        player.m_284548_().m_8767_(ParticleTypes.f_123810_,
                lastPos.f_82479_, lastPos.f_82480_ + 0.7D, lastPos.f_82481_, 18, 0.35D, 0.25D, 0.35D, 0.0D);
        player.m_284548_().m_8767_(ParticleTypes.f_123760_,
                lastPos.f_82479_, lastPos.f_82480_ + 0.9D, lastPos.f_82481_, 12, 0.3D, 0.2D, 0.3D, 0.02D);

        HomeTotemItem.teleportHome(player);
    }

    /**
     * The main hand is checked before the off hand, so when both hold a totem the main-hand stack
     * is the one used.
     */
    private static ItemStack findTotem(Player player) {
        if (player.m_21205_().m_150930_(YunqueSelectorMod.HOME_TOTEM.get())) {
            return player.m_21205_();
        }
        if (player.m_21206_().m_150930_(YunqueSelectorMod.HOME_TOTEM.get())) {
            return player.m_21206_();
        }
        return ItemStack.f_41583_;
    }
}
