/*
 * Gives a TextView a press effect by listening to its own touches: a shrink animation on press and
 * a rebound animation on release or cancel.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;

public class PraiseView extends TextView implements View.OnTouchListener {

    Animation animation;
    public PraiseView(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // 缩小动画

        if (event.getAction() == 0) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_narrow);
            view.startAnimation(animation);
        }

        // 回弹动画
        if (event.getAction() == 1) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_elastic);
            view.startAnimation(animation);
        }
        if (event.getAction() == 3) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_elastic);
            view.startAnimation(animation);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
