// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import java.util.Optional;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
        uuid = profile.getId();
    }

    /** No bed or respawn anchor stands in this world, so only a forced spawn point holds. */
    public static Optional<Vec3> m_36130_(ServerLevel level, BlockPos pos, float angle, boolean forced, boolean keepInventory) {
        return forced ? Optional.of(Vec3.m_82539_(pos)) : Optional.empty();
    }

    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
}
