// Stand-in for the game's Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Font font = new Font();
    public final Level level = new Level(true);
    public final Connection connection = new Connection();
    public final MinecraftServer server;

    public Minecraft(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    /** Sets the screen up at the game's default window size, in GUI units. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
