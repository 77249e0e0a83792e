// Stand-in for the game's Component.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    /** The English text by key, which the loader reads from the mod's en_us.json. */
    Map<String, String> LANGUAGE = new HashMap<>();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
    String getString();
}
