// Stand-in for the game's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(0, 0, 150, 20, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    @Override
    public void onClick() { onPress.onPress(this); }

    @Override
    public void render(GuiGraphics graphics, boolean focused) {
        graphics.m_280653_(Minecraft.m_91087_().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public record Builder(Button m_253136_) {
        public Builder m_252987_(int x, int y, int width, int height) {
            m_253136_.x = x;
            m_253136_.y = y;
            m_253136_.width = width;
            m_253136_.height = height;
            return this;
        }
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
