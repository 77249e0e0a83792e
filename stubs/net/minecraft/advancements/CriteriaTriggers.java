// Stand-in for the game's CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.UsedTotemTrigger;

public class CriteriaTriggers {
    public static final UsedTotemTrigger f_10551_ = new UsedTotemTrigger();
}
