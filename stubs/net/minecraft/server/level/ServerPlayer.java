// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerGamePacketListenerImpl f_8906_;
    /** Chat lines that the host has not shown yet. */
    public final List<String> chat = new ArrayList<>();
    private BlockPos respawnPosition;
    private boolean respawnForced;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, Connection connection) {
        super(level, profile);
        f_8924_ = server;
        f_8906_ = new ServerGamePacketListenerImpl(connection);
    }

    public ResourceKey<Level> m_8963_() { return f_8924_.m_129783_().dimension; }
    public BlockPos m_8961_() { return respawnPosition; }
    public float m_8962_() { return 0; }
    public boolean m_8964_() { return respawnForced; }
    public void m_213846_(Component message) { chat.add(message.getString()); }
    public ServerLevel m_284548_() { return (ServerLevel) level; }

    /** As the spawnpoint command sets it: forced, at angle 0. */
    public void setRespawnPosition(BlockPos position) {
        respawnPosition = position;
        respawnForced = true;
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
