// Stand-in for the game's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[] {1, 1, 1}));

    public void m_85836_() { poses.push(poses.peek().clone()); }
    public void m_85849_() { poses.pop(); }
    public float[] scale() { return poses.peek().clone(); }

    public void m_85841_(float x, float y, float z) {
        float[] scale = poses.peek();
        scale[0] *= x;
        scale[1] *= y;
        scale[2] *= z;
    }
}
