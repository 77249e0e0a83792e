// Stand-in for the game's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269230_(Entity fallingBlock) { return new DamageSource("fallingBlock", fallingBlock); }
}
