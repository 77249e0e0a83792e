// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

public class Level {
    public final boolean f_46443_;
    /** Sounds, particles and spawned entities that the host has not shown yet. */
    public final List<Object> events = new ArrayList<>();

    public Level(boolean isClientSide) { f_46443_ = isClientSide; }
}
