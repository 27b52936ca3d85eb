// Replacement for the utility library, written from the mod's calls.
package org.lazywizard.lazylib;

import java.util.Random;

public class MathUtils {

    private static final Random RANDOM = new Random();

    /**
     * Uniform between min and max.
     */
    public static float getRandomNumberInRange(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }
}
