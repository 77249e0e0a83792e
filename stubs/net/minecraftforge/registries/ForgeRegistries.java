// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> GAME = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> IForgeRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (IForgeRegistry<T>) GAME.computeIfAbsent(key, unused -> new IForgeRegistry<>());
    }
}
