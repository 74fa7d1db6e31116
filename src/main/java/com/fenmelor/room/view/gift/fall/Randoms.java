/*
 * Static random-float helpers over one shared Random, so setSeed affects every later call from any
 * caller.
 */
package com.fenmelor.room.view.gift.fall;

import java.util.Random;

public class Randoms {
    private static Random random = new Random();

    /**
     * Uniform in [current - max, current + max); floatAround(1, 0.25) gives 0.75 to 1.25.
     */
    public static float floatAround(float current, float max) {
        return floatInRange(current - max, current + max);
    }

    public static float floatInRange(float min, float max) {
        return min + (max - min) * random.nextFloat();
    }

    public static float floatStandard() {
        return random.nextFloat();
    }

    public static double positiveGaussian() {
        return Math.abs(random.nextGaussian());
    }

    public static void setSeed(long seed) {
        random.setSeed(seed);
    }
}
