// Stand-in for the game's MobEffect.
package net.minecraft.world.effect;

public record MobEffect(MobEffectCategory m_19483_, String name) {
    @Override
    public String toString() { return name; }
}
