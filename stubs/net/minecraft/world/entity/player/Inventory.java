// Stand-in for the game's Inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    private final Player player;

    public Inventory(Player player) { this.player = player; }

    public boolean m_36063_(ItemStack stack) {
        return Stream.concat(Stream.of(player.hands), items.stream()).anyMatch(carried -> carried.m_150930_(stack.item));
    }
}
