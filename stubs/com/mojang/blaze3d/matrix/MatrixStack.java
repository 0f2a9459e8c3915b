// Stand-in for the game's matrix stack: a stack of 2-D translate and scale.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

public class MatrixStack {
    // Each entry is {translateX, translateY, scaleX, scaleY}
    private final Deque<float[]> stack = new ArrayDeque<>();

    public MatrixStack() { stack.push(new float[] {0, 0, 1, 1}); }

    public void func_227860_a_() { stack.push(stack.peek().clone()); }

    public void func_227865_b_() { stack.pop(); }

    /**
     * z is ignored here; the game translates in 3-D.
     */
    public void func_227861_a_(double x, double y, double z) {
        float[] m = stack.peek();
        m[0] += x * m[2];
        m[1] += y * m[3];
    }

    public void func_227862_a_(float x, float y, float z) {
        float[] m = stack.peek();
        m[2] *= x;
        m[3] *= y;
    }

    public float[] transform(float x, float y) {
        float[] m = stack.peek();
        return new float[] {m[0] + x * m[2], m[1] + y * m[3]};
    }
}
