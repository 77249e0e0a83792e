// Stand-in for the game's MinecraftServer.
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this, new BlockPos(0, 64, 0));
    private final PlayerList playerList = new PlayerList();

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return overworld.dimension.equals(dimension) ? overworld : null; }
    public ServerLevel m_129783_() { return overworld; }
    public PlayerList m_6846_() { return playerList; }
}
