// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected UUID uuid = UUID.randomUUID();
    public Level level;
    private double x, y, z;
    protected float yRot, xRot;
    private final RandomSource random = new RandomSource();

    public Entity(Level level) { this.level = level; }

    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public RandomSource m_217043_() { return random; }
    public float m_146909_() { return xRot; }
    public boolean m_6084_() { return true; }
    public void m_20095_() { } // nothing burns in this world
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.events.add("sound " + sound.location()); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
