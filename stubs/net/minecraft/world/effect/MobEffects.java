// Stand-in for the game's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, "slowness");
    public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, "regeneration");
    public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, "fire_resistance");
    public static final MobEffect f_19617_ = new MobEffect(MobEffectCategory.BENEFICIAL, "absorption");
}
