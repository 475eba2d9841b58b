// Stand-in for LWJGL's GL11: keeps only a stack of the current x/y scale.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

public final class GL11 {
    private static final Deque<double[]> STACK = new ArrayDeque<>();
    private static double[] current = {1, 1};

    private GL11() {
    }

    public static double scaleX() {
        return current[0];
    }

    public static double scaleY() {
        return current[1];
    }

    /**
     * Unlike OpenGL, this also empties the pushed stack, not only the current matrix.
     */
    public static void glLoadIdentity() {
        STACK.clear();
        current = new double[] {1, 1};
    }

    public static void glPushMatrix() {
        STACK.push(current.clone());
    }

    public static void glPopMatrix() {
        current = STACK.pop();
    }

    public static void glScaled(double x, double y, double z) {
        current[0] *= x;
        current[1] *= y;
    }

    public static void glScalef(float x, float y, float z) {
        glScaled(x, y, z);
    }
}
