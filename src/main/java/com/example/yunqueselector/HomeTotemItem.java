package com.example.yunqueselector;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class HomeTotemItem extends Item {

    public HomeTotemItem(Properties properties) {
        super(properties);
    }

    public static void teleportHome(ServerPlayer player) {
        ServerLevel destinationLevel = player.f_8924_.m_129880_(player.m_8963_());
        BlockPos respawnPosition = player.m_8961_();
        Optional<Vec3> destinationPosition = Optional.empty();
        float respawnAngle = player.m_8962_();

        if (destinationLevel != null && respawnPosition != null) {
            destinationPosition = Player.m_36130_(
                    destinationLevel,
                    respawnPosition,
                    respawnAngle,
                    player.m_8964_(),
                    false
            );
        }

        // Fall back to the overworld spawn when the personal respawn point is missing or unusable
        if (destinationLevel == null || destinationPosition.isEmpty()) {
            destinationLevel = player.f_8924_.m_129783_();
            BlockPos levelSpawn = destinationLevel.m_220360_();
            destinationPosition = Optional.of(Vec3.m_82539_(levelSpawn));
            respawnAngle = destinationLevel.m_220361_();
        }

        Vec3 target = destinationPosition.orElseThrow();
        player.m_8999_(destinationLevel, target.f_82479_, target.f_82480_, target.f_82481_, respawnAngle, player.m_146909_());
        player.m_213846_(Component.m_237115_("message.yunque_selector.home_teleported").m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item.yunque_selector.home_totem");
    }
}
