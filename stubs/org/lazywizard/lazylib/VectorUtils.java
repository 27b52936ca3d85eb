// Replacement for the utility library, written from the mod's calls.
package org.lazywizard.lazylib;

import org.lwjgl.util.vector.Vector2f;

public class VectorUtils {

    /**
     * Rotates the vector in place by the angle, counter-clockwise, and returns it.
     */
    public static Vector2f rotate(Vector2f vector, float angle) {
        double a = Math.toRadians(angle);
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        vector.set(vector.x * cos - vector.y * sin, vector.x * sin + vector.y * cos);
        return vector;
    }
}
