/*
 * Holds HeartAnimParams, the settings handed to heart animators. fromTypedArray builds them from a
 * HeartLayout TypedArray, and the caller then fills in duration.
 */
package com.fenmelor.widget.like;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.fenmelor.room.R;

import java.util.Random;

public abstract class HeartAnimatorBase {
    public HeartAnimatorBase( HeartAnimParams params){
        new Random();
    }


    public static class HeartAnimParams {
        /**
         * Starts at 0 after fromTypedArray; TCHeartLayout assigns its animalTime here before it
         * builds the animator.
         */
        public int          duration;

        // Reads the HeartLayout attributes by styleable index; the values are not kept
        public static HeartAnimParams fromTypedArray(TypedArray typedArray, float pivotX,
                float pivotY, int heartOffset, int heightBase, int widthBase) {
            HeartAnimParams params = new HeartAnimParams();
            Resources resources = typedArray.getResources();
            // Each read falls back to the passed argument or to a resource value when the
            // attribute is missing from the TypedArray.
            typedArray.getDimension(6, pivotX);
            typedArray.getDimension(7, pivotY);

            // 随机的曲线节点X距离
            typedArray.getDimension(9,
                    resources.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));
            typedArray.getDimension(0,
                    resources.getDimensionPixelOffset(R.dimen.heart_anim_length));
            typedArray.getDimension(1,
                    resources.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));

            typedArray.getInteger(3,
                    resources.getInteger(R.integer.tc_float_frequency));
            typedArray.getInteger(2,
                    resources.getInteger(R.integer.tc_anim_duration));

            return params;
        }
    }

}
