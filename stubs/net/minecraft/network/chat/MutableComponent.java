// Stand-in for the game's MutableComponent.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    public ChatFormatting style;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }
}
