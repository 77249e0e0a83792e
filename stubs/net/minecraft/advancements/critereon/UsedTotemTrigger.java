// Stand-in for the game's UsedTotemTrigger; with no advancements here, the level notes that it fired.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class UsedTotemTrigger {
    public void m_74431_(ServerPlayer player, ItemStack item) { player.level.events.add("used_totem triggered by " + item); }
}
