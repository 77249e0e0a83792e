// Stand-in for the game's MobEffectInstance; no timer counts its duration down here.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect m_19544_, int m_19557_, int m_19564_, boolean m_19571_, boolean m_19572_, boolean m_19575_) {
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.m_19544_, other.m_19557_, other.m_19564_, other.m_19571_, other.m_19572_, other.m_19575_);
    }

    @Override
    public String toString() { return m_19544_ + " " + (m_19564_ + 1) + " for " + m_19557_ + " ticks"; }
}
