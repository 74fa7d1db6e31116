/*
 * Static helpers over one shared Random for float ranges and a non-negative Gaussian. setSeed
 * reseeds that shared generator, so later calls from every caller follow the new sequence.
 */
package com.fenmelor.room.view;

import java.util.Random;

/**
 * Static Random Manager
 *
 * 随机数相关的工具类
 */
public class Randoms {

    private static Random random = new Random();

    /**
     * 在[center - radius, center + radius)范围内取一个随机数
     */
    public static float floatAround(float center, float radius) {
        return floatInRange(center - radius, center + radius);
    }

    //在[min, max)范围内取一个随机数
    public static float floatInRange(float min, float max) {
        // Example: min 2, max 6 and nextFloat 0.25 give 2 + 4 × 0.25 = 3.
        return min + (max - min) * random.nextFloat();
    }

    public static float floatStandard() {
        return random.nextFloat();
    }

    public static double positiveGaussian() {
        // The absolute value folds the standard normal onto zero and above.
        return Math.abs(random.nextGaussian());
    }

    //设定 random 随机数产生器的起点值
    public static void setSeed(long seed) {
        random.setSeed(seed);
    }


}
