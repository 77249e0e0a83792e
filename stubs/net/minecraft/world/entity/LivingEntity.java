// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    /** The main hand, then the offhand. */
    public ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health = 20;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(Level level) { super(level); }

    public ItemStack m_21205_() { return hands[0]; }
    public ItemStack m_21206_() { return hands[1]; }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(20, health)); }
    @Override
    public boolean m_6084_() { return health > 0; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    /** At 0 health the death is posted; the entity stays dead unless a handler gives it health back. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) {
            return false;
        }
        m_21153_(health - amount);
        if (!m_6084_()) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        }
        return true;
    }
}
