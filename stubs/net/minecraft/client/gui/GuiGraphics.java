// Stand-in for the game's GuiGraphics: writes down each text drawn and where, drawing no pixels.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private int[] scissor;

    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280488_(font, text.getString(), x, y, color); }
    public void m_280137_(Font font, String text, int x, int y, int color) { m_280488_(font, text, x, y, color); }
    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { } // a filled box has no text
    public void m_280588_(int x1, int y1, int x2, int y2) { scissor = new int[] {x1, y1, x2, y2}; }
    public void m_280618_() { scissor = null; }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        if (scissor == null || x >= scissor[0] && y >= scissor[1] && x < scissor[2] && y < scissor[3]) {
            lines.add("(" + x + "," + y + ") " + text);
        }
        return x + 6 * text.length(); // the game's font is about 6 units a character
    }
}
