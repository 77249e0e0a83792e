package com.example.yunqueselector.client;

import com.example.yunqueselector.YunqueSelectorMod;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = YunqueSelectorMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class SplatAnimationClient {
    private static final int DURATION_TICKS = 34;
    private static final int HOLD_TICK = 16;
    private static final Map<UUID, Animation> ANIMATIONS = new HashMap<>();

    private SplatAnimationClient() {
    }

    public static void setActive(UUID playerId, boolean active) {
        if (active) {
            ANIMATIONS.put(playerId, new Animation());
        } else {
            Animation animation = ANIMATIONS.get(playerId);
            if (animation != null) {
                // Start the recovery phase from the fully squashed pose
                animation.active = false;
                animation.age = HOLD_TICK;
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        var iterator = ANIMATIONS.entrySet().iterator();
        while (iterator.hasNext()) {
            Animation animation = iterator.next().getValue();
            if (animation.active) {
                animation.age = Math.min(HOLD_TICK, animation.age + 1);
            } else if (++animation.age >= DURATION_TICKS) {
                iterator.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRenderPre(RenderPlayerEvent.Pre event) {
        Animation animation = ANIMATIONS.get(event.getEntity().m_20148_());
        if (animation == null) {
            return;
        }

        float age = animation.age + event.getPartialTick();
        SquashScale scale = getScale(age, animation.active);
        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        poseStack.m_85841_(scale.width, scale.height, scale.width);
    }

    @SubscribeEvent
    public static void onPlayerRenderPost(RenderPlayerEvent.Post event) {
        if (ANIMATIONS.containsKey(event.getEntity().m_20148_())) {
            event.getPoseStack().m_85849_();
        }
    }

    private static SquashScale getScale(float age, boolean active) {
        if (active && age >= HOLD_TICK) {
            return new SquashScale(1.6F, 0.12F);
        }
        if (!active && age < 23.0F) {
            return interpolate(age, HOLD_TICK, 23.0F, 0.12F, 0.93F, 1.6F, 1.0F);
        }
        if (!active && age < 28.0F) {
            return interpolate(age, 23.0F, 28.0F, 0.93F, 1.08F, 1.0F, 0.96F);
        }
        if (!active) {
            return interpolate(age, 28.0F, DURATION_TICKS, 1.08F, 1.0F, 0.96F, 1.0F);
        }

        if (age < 2.0F) {
            return interpolate(age, 0.0F, 2.0F, 1.0F, 0.12F, 1.0F, 1.65F);
        }
        if (age < 8.0F) {
            return new SquashScale(1.65F, 0.12F);
        }
        if (age < 12.0F) {
            return interpolate(age, 8.0F, 12.0F, 0.12F, 0.42F, 1.65F, 1.3F);
        }
        if (age < HOLD_TICK) {
            return interpolate(age, 12.0F, HOLD_TICK, 0.42F, 0.12F, 1.3F, 1.6F);
        }
        return new SquashScale(1.6F, 0.12F);
    }

    private static SquashScale interpolate(float age, float start, float end, float startHeight, float endHeight, float startWidth, float endWidth) {
        float progress = Math.max(0.0F, Math.min(1.0F, (age - start) / (end - start)));
        // Smoothstep easing
        progress = progress * progress * (3.0F - 2.0F * progress);
        return new SquashScale(
                startWidth + (endWidth - startWidth) * progress,
                startHeight + (endHeight - startHeight) * progress
        );
    }

    private static final class Animation {
        int age;
        boolean active = true;
    }

    private record SquashScale(float width, float height) {
    }
}
