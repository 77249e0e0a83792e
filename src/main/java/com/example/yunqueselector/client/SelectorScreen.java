package com.example.yunqueselector.client;

import com.example.yunqueselector.network.ModNetwork;
import com.example.yunqueselector.network.PlayerListPacket;
import com.example.yunqueselector.network.StrikePacket;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectorScreen extends Screen {
    private List<PlayerListPacket.PlayerInfo> players = List.of();
    private final Set<UUID> selectedPlayers = new HashSet<>();
    private EditBox damageField;
    private Button launchButton;
    private String errorMessage;
    private int listLeft;
    private int listTop;
    private int listBottom;
    private int rowHeight = 22;
    private int scrollOffset;

    public SelectorScreen() {
        super(Component.m_237115_("screen.yunque_selector.title"));
    }

    @Override
    protected void m_7856_() {
        players = players.stream()
                .sorted(Comparator.comparing(PlayerListPacket.PlayerInfo::name, String.CASE_INSENSITIVE_ORDER))
                .toList();
        selectedPlayers.retainAll(players.stream().map(PlayerListPacket.PlayerInfo::id).toList());

        int panelW = Math.min(300, f_96543_ - 24);
        int left = (f_96543_ - panelW) / 2;
        this.listLeft = left;
        this.listTop = 64;
        this.listBottom = Math.max(listTop, f_96544_ - 116);

        damageField = new EditBox(f_96547_, left, f_96544_ - 88, panelW, 20, Component.m_237115_("screen.yunque_selector.damage_label"));
        damageField.m_94144_("10");
        // Up to five integer digits with an optional decimal part of at most two digits
        damageField.m_94153_(value -> value.matches("\\d{0,5}([.,]\\d{0,2})?"));
        damageField.m_94151_(value -> errorMessage = null);
        m_142416_(damageField);

        launchButton = m_142416_(Button.m_253074_(launchLabel(), button -> launch())
                .m_252987_(left, f_96544_ - 60, panelW, 20)
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("screen.yunque_selector.close"), button -> m_7379_())
                .m_252987_(left, f_96544_ - 34, panelW, 20)
                .m_253136_());
    }

    public void setPlayers(List<PlayerListPacket.PlayerInfo> players) {
        this.players = players.stream()
                .sorted(Comparator.comparing(PlayerListPacket.PlayerInfo::name, String.CASE_INSENSITIVE_ORDER))
                .toList();
        selectedPlayers.retainAll(this.players.stream().map(PlayerListPacket.PlayerInfo::id).toList());
        scrollOffset = Math.min(scrollOffset, maxScrollOffset());
        updateLaunchButton();
    }

    private Component launchLabel() {
        return Component.m_237110_("screen.yunque_selector.launch", selectedPlayers.size());
    }

    private void updateLaunchButton() {
        if (launchButton != null) {
            launchButton.m_93666_(launchLabel());
        }
    }

    private void launch() {
        errorMessage = null;
        if (selectedPlayers.isEmpty()) {
            errorMessage = Component.m_237115_("screen.yunque_selector.select_players").getString();
            return;
        }

        try {
            float damage = Float.parseFloat(damageField.m_94155_().replace(',', '.'));
            if (!Float.isFinite(damage) || damage < 0.0F || damage > 2048.0F) {
                errorMessage = Component.m_237115_("screen.yunque_selector.invalid_damage").getString();
                return;
            }

            if (selectedPlayers.size() > StrikePacket.MAX_TARGETS) {
                errorMessage = Component.m_237110_("screen.yunque_selector.too_many_players", StrikePacket.MAX_TARGETS).getString();
                return;
            }

            ModNetwork.CHANNEL.sendToServer(new StrikePacket(List.copyOf(selectedPlayers), damage));
            m_7379_();
        } catch (NumberFormatException ignored) {
            errorMessage = Component.m_237115_("screen.yunque_selector.invalid_damage").getString();
        }
    }

    private int visibleRows() {
        return Math.max(0, (listBottom - listTop) / rowHeight);
    }

    private int maxScrollOffset() {
        return Math.max(0, players.size() - visibleRows());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 20, 0xFFFFFF);
        graphics.m_280653_(f_96547_, Component.m_237115_("screen.yunque_selector.subtitle"), f_96543_ / 2, 40, 0xBBBBBB);

        if (players.isEmpty()) {
            graphics.m_280653_(f_96547_, Component.m_237115_("screen.yunque_selector.loading"), f_96543_ / 2, listTop + 8, 0xFFCC66);
        } else {
            graphics.m_280588_(listLeft, listTop, listLeft + Math.min(300, f_96543_ - 24), listBottom);
            for (int row = 0; row < visibleRows(); row++) {
                int index = scrollOffset + row;
                if (index >= players.size()) {
                    break;
                }

                PlayerListPacket.PlayerInfo player = players.get(index);
                int y = listTop + row * rowHeight;
                boolean selected = selectedPlayers.contains(player.id());
                boolean hovered = mouseX >= listLeft && mouseX < listLeft + Math.min(300, f_96543_ - 24)
                        && mouseY >= y && mouseY < y + rowHeight;
                int color = selected ? 0xAA476B45 : hovered ? 0xAA555555 : 0xAA222222;
                graphics.m_280509_(listLeft, y, listLeft + Math.min(300, f_96543_ - 24), y + rowHeight - 2, color);
                graphics.m_280488_(f_96547_, (selected ? "[x] " : "[ ] ") + player.name(), listLeft + 6, y + 6, 0xFFFFFF);
            }
            graphics.m_280618_();
        }

        if (errorMessage != null) {
            graphics.m_280137_(f_96547_, errorMessage, f_96543_ / 2, f_96544_ - 106, 0xFF7777);
        } else {
            graphics.m_280430_(f_96547_, Component.m_237115_("screen.yunque_selector.damage_label"), listLeft, f_96544_ - 106, 0xFFFFFF);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && mouseX >= listLeft && mouseX < listLeft + Math.min(300, f_96543_ - 24)
                && mouseY >= listTop && mouseY < listBottom) {
            int row = (int) (mouseY - listTop) / rowHeight;
            int index = scrollOffset + row;
            if (index >= 0 && index < players.size()) {
                UUID playerId = players.get(index).id();
                if (selectedPlayers.contains(playerId)) {
                    selectedPlayers.remove(playerId);
                } else {
                    if (selectedPlayers.size() >= StrikePacket.MAX_TARGETS) {
                        errorMessage = Component.m_237110_("screen.yunque_selector.too_many_players", StrikePacket.MAX_TARGETS).getString();
                        return true;
                    }
                    selectedPlayers.add(playerId);
                }
                updateLaunchButton();
                errorMessage = null;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (mouseX >= listLeft && mouseX < listLeft + Math.min(300, f_96543_ - 24)
                && mouseY >= listTop && mouseY < listBottom) {
            scrollOffset = Math.max(0, Math.min(maxScrollOffset(), scrollOffset - (int) Math.signum(delta)));
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
