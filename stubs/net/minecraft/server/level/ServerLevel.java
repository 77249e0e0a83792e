// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final ResourceKey<Level> dimension = new ResourceKey<>("overworld");
    private final MinecraftServer server;
    private final BlockPos spawnPos;

    public ServerLevel(MinecraftServer server, BlockPos spawnPos) {
        super(false);
        this.server = server;
        this.spawnPos = spawnPos;
    }

    public BlockPos m_220360_() { return spawnPos; }
    public float m_220361_() { return 0; }

    /** Shows the particles to every player here, and gives how many that is. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add(count + " " + particle + " particles");
        return server.m_6846_().m_11314_().size();
    }
}
