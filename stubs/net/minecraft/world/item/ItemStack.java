// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    public final Item item;
    private int count = 1;

    public ItemStack(ItemLike item) { this.item = (Item) item; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_150930_(Item item) { return !m_41619_() && this.item == item; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        return copy;
    }

    @Override
    public String toString() { return m_41619_() ? "nothing" : count + " " + item.m_7626_(this).getString(); }
}
