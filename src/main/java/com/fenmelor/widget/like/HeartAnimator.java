/*
 * Builds a heart animator by passing a HeartAnimParams set to the HeartAnimatorBase constructor,
 * which TCHeartLayout does each time it sets up its animation.
 */
package com.fenmelor.widget.like;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class HeartAnimator extends HeartAnimatorBase {

    public HeartAnimator(HeartAnimParams heartAnimParams){
        super(heartAnimParams);
        new AtomicInteger(0);
        new Handler(Looper.getMainLooper());
        new HashMap<>();
        new Random();
    }


}
