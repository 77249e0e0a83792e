// Stand-in for the game's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Predicate<String> filter = value -> true;
    private Consumer<String> responder = value -> { };

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public String m_94155_() { return value; }
    @Override
    public void charTyped(char typed) { m_94144_(value + typed); }
    @Override
    public void backspace() { m_94144_(value.substring(0, Math.max(0, value.length() - 1))); }

    public void m_94144_(String value) {
        if (filter.test(value)) {
            this.value = value;
            responder.accept(value);
        }
    }

    @Override
    public void render(GuiGraphics graphics, boolean focused) {
        graphics.m_280488_(font, value + (focused ? "_" : ""), x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
