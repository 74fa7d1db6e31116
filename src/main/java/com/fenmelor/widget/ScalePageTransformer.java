/*
 * Shrinks ViewPager pages as they move off center, always scaling height and scaling width only
 * when scaleHorizontally is true.
 */
package com.fenmelor.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换时的缩放效果
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    /**
     * Never assigned in this class, so it stays false and only the Y scale changes.
     */
    private boolean scaleHorizontally;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 将position限制在[-1, 1]
        if (position < -1f) {
            position = -1f;
        } else if (position > 1f) {
            position = 1f;
        }

        float scaleFactorX;
        float scaleFactorY;

        float factor = 1f - 0.8f;
        float minScalePercent = 0.8f;

        // 越靠近中间位置，缩放比例越接近1
        float scalePercent;
        if (position < 0f) {
            scalePercent = position + 1f;
        } else {
            scalePercent = 1f - position;
        }

        // Scale runs linearly from 0.8 at positions -1 and 1 up to 1 at position 0; for position
        // 0.5, scalePercent is 0.5 and the scale is 0.8 + 0.2 × 0.5 = 0.9.
        scaleFactorY = minScalePercent + factor * scalePercent;

        if (scaleHorizontally) {
            scaleFactorX = minScalePercent + factor * scalePercent;
            page.setScaleX(scaleFactorX);
        }

        page.setScaleY(scaleFactorY);
    }
}
