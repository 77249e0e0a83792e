// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public T getValue(ResourceLocation id) { return entries.get(id); }
    public Collection<T> getValues() { return entries.values(); }

    public ResourceLocation getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
