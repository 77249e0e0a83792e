// Stand-in for the game's LocalPlayer: holds what the server's player holds.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, Player player) {
        super(level, player.m_36316_());
        hands = player.hands;
    }
}
