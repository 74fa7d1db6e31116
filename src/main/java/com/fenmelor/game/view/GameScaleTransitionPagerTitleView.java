/*
 * Pager tab title that uses the Impact font from assets and scales between mMinScale and full size
 * as the indicator moves. onEnter grows it in proportion to enterPercent, and onLeave shrinks it
 * in proportion to leavePercent.
 */
package com.fenmelor.game.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GameScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private float mMinScale = 0.85f;

    public GameScaleTransitionPagerTitleView(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Impact.ttf"));
        setPadding(0,0,0,0);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean left) {
        super.onEnter(index, totalCount, enterPercent, left);
        // Scales linearly from the minimum up to 1. With the default 0.85, an enterPercent of 0.5
        // gives 0.85 + 0.15 × 0.5 = 0.925.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean left) {
        super.onLeave(index, totalCount, leavePercent, left);
        // Mirrors onEnter, scaling from 1 down to the minimum. A leavePercent of 0.4 gives 1 −
        // 0.15 × 0.4 = 0.94.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }



    public float getMinScale() {
        return mMinScale;
    }

    /**
     * The new value applies from the next onEnter or onLeave call; the current scale stays as it
     * is until then.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
