package com.example.yunqueselector.client;

import com.example.yunqueselector.YunqueSelectorMod;
import com.example.yunqueselector.network.PlayerListPacket;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;

public final class ClientHooks {
    private ClientHooks() {
    }

    public static void openSelector() {
        Minecraft.m_91087_().m_91152_(new SelectorScreen());
    }

    public static void setPlayers(List<PlayerListPacket.PlayerInfo> players) {
        if (Minecraft.m_91087_().f_91080_ instanceof SelectorScreen selectorScreen) {
            selectorScreen.setPlayers(players);
        }
    }

    public static void setSplatAnimation(UUID playerId, boolean active) {
        SplatAnimationClient.setActive(playerId, active);
    }

    public static void showHomeTotemActivation(UUID playerId) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || !minecraft.f_91074_.m_20148_().equals(playerId)) {
            return;
        }

        minecraft.f_91063_.m_109113_(YunqueSelectorMod.HOME_TOTEM.get().m_7968_());
    }
}
