// Stand-in for Forge's RenderPlayerEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderPlayerEvent extends Event {
    private final Player player;
    private final PoseStack poseStack;

    protected RenderPlayerEvent(Player player, PoseStack poseStack) {
        this.player = player;
        this.poseStack = poseStack;
    }

    public Player getEntity() { return player; }
    public float getPartialTick() { return 0; } // the host draws whole ticks
    public PoseStack getPoseStack() { return poseStack; }

    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player, PoseStack poseStack) { super(player, poseStack); }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(Player player, PoseStack poseStack) { super(player, poseStack); }
    }
}
