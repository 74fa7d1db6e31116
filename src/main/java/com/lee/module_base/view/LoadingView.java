/*
 * Image view whose background frame animation is started and stopped from setVisibility: it runs
 * after a change to visible and stops on gone or invisible.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 用于全局加载的view
 */

public class LoadingView extends AppCompatImageView {

    private AnimationDrawable animationDrawable;

    private void initView() {
        // The background must be an AnimationDrawable or null; any other drawable makes this cast
        // throw.
        animationDrawable = (AnimationDrawable) getBackground();
    }

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    private void startAnim() {
        // Re-reads the background in case it was set after construction.
        if (animationDrawable == null) {
            initView();
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void stopAnim() {
        if (animationDrawable == null) {
            initView();
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeated values are ignored, so construction does not start the animation; it starts on
        // the first change to a visible state.
        if (getVisibility() == visibility) {
            return;
        }
        super.setVisibility(visibility);
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            stopAnim();
        } else {
            startAnim();
        }
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
