/*
 * Pager tab title that keeps the color transition of its base view and adds a scale animation.
 * onEnter grows the title from minScale to full size as its page comes in, and onLeave shrinks it
 * back as the page goes out. Both selection callbacks set a bold default typeface.
 */
package com.fenmelor.home.custom;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AnimPagerTitle extends ColorTransitionPagerTitleView {


    /**
     * Smallest scale, reached by a title that has fully left. A change through setMinScale takes
     * effect on the next onEnter or onLeave call.
     */
    private float minScale = 0.66f;

    public AnimPagerTitle(Context context) {
        super(context);
        int padding = UIUtil.dip2px(context, 5.0);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The scale rises linearly from minScale at 0 to 1 at full entry; with 0.66 and
        // enterPercent 0.5 the scale is 0.66 + 0.34 * 0.5 = 0.83.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter, going from 1 at leavePercent 0 down to minScale at 1; at 0.5 this
        // also gives 0.83, so entering and leaving titles meet at the same size halfway through a
        // swipe.
        setScaleX(1 + (minScale - 1) * leavePercent);
        setScaleY(1 + (minScale - 1) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
