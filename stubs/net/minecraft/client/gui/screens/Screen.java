// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component f_96539_;
    public int f_96543_, f_96544_;
    public Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    public AbstractWidget focused;

    protected Screen(Component title) { f_96539_ = title; }

    protected void m_7856_() { }
    public void m_280273_(GuiGraphics graphics) { } // the dimmed background has no text
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
    public boolean m_7043_() { return true; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }

    public <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.render(graphics, widget == focused));
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (button == 0 && widget.isMouseOver(mouseX, mouseY)) {
                focused = widget;
                widget.onClick();
                return true;
            }
        }
        return false;
    }
}
