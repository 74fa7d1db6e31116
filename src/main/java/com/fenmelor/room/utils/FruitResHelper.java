/*
 * Maps a fruit index to one of six drawable resource ids.
 */
package com.fenmelor.room.utils;

import com.fenmelor.room.R;

public class FruitResHelper {

    public static final int[] fruitRes = new int[]{
            R.drawable.fruit1,
            R.drawable.fruit2,
            R.drawable.fruit3,
            R.drawable.fruit4,
            R.drawable.fruit5,
            R.drawable.fruit6
    };


    /**
     * Indexes 0 to 5 map directly, and any index outside that range, such as -1 or 6, returns
     * fruit1.
     */
    public static int getFruitRes(int index) {
        if (index < 0) {
            return fruitRes[0];
        }
        if (index > 5) {
            return fruitRes[0];
        }
        return fruitRes[index];
    }
}
