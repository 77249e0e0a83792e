// Stand-in for the game's FallingBlockEntity; with no physics here, it stays where it was spawned.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    private boolean dropItem = true;

    private FallingBlockEntity(Level level, BlockState blockState) {
        super(level);
        this.blockState = blockState;
    }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState blockState) {
        FallingBlockEntity entity = new FallingBlockEntity(level, blockState);
        Vec3 at = Vec3.m_82539_(pos);
        entity.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        level.events.add(entity);
        return entity;
    }

    public void m_272001_() { dropItem = false; }

    @Override
    public String toString() { return "falling " + blockState.block() + " at " + m_20182_() + (dropItem ? "" : ", drops nothing"); }
}
