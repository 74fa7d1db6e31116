/*
 * Builds animations for views: a scale pulse, a horizontal move driven by an int, enter and exit
 * animations loaded from XML, and two rotation shakes. The factory methods return animations that
 * the caller must start. The two shake methods start at once on the given view. All methods are
 * static and share no state.
 */
package com.fenmelor.room.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.fenmelor.util.ViewTranslator;
import com.lee.module_base.utils.ToastUtils;
import com.fenmelor.room.R;

import java.util.ArrayList;

public class AnimUtils {


    /**
     * Animates scaleX and scaleY through the same values, each with the same repeat settings. For
     * example, 1f, 1.2f, 1f gives a pulse. The set's duration is applied to both children so they
     * stay in step, and the caller must call start().
     */
    public static Animator createScaleAnimation(View target, long duration,int repeatCount,int repeatMode, float... values) {
        ArrayList<Animator> set = new ArrayList<>();
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", values);
        scaleX.setRepeatCount(repeatCount);
        scaleX.setRepeatMode(repeatMode);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", values);
        scaleY.setRepeatCount(repeatCount);
        scaleY.setRepeatMode(repeatMode);
        set.add(scaleX);
        set.add(scaleY);
        scaleAnimatorSet.playTogether(set);
        scaleAnimatorSet.setDuration(duration);
        return scaleAnimatorSet;
    }


    /**
     * Steps an int from startValue to end over the default duration and passes each new value to
     * ViewTranslator.translateView. A frame that gives the same int as the last one is skipped, so
     * moving from 0 to 3 makes at most three calls rather than one per frame.
     */
    public static Animator createTranslationXAnimator(View view, int startValue, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int oldValue = startValue;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (value != oldValue) {
                    ViewTranslator.translateView(view, value);
                    oldValue = value;
                }
            }
        });
        return animator;
    }



    //进出场动画
    public static Animation getInAnimation(Context context) {
        // The cast needs anim_right_in to have a translate element as its root; any other root
        // throws ClassCastException.
        TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.anim_right_in);
        return animation;
    }

    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.anim_left_out);
        return animationSet;
    }

    //震动动画
    public static void startShakeByViewAnim(final View view) {
        if (view == null) {
            return;
        }
        // Shows a short toast before the shake starts, so one call gives both cues.
        ToastUtils.showShort("请先勾选用户协议！");

        //摇晃角度
        Animation shake = new RotateAnimation(-3f, 3f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时间
        shake.setDuration(5);
        shake.setRepeatMode(Animation.REVERSE);
        // Two reversing repeats give three 5 ms swings between -3 and 3 degrees about the centre,
        // about 15 ms in all.
        shake.setRepeatCount(2);
        AnimationSet mAnimationSet = new AnimationSet(false);
        //动画集合
        mAnimationSet.addAnimation(shake);
        view.startAnimation(mAnimationSet);
    }

    public static void startShakeByViewAnimNotVibrate(View view) {
        if (view == null) {
            return;
        }
        //摇晃角度
        Animation shake = new RotateAnimation(-10f, 10f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时间
        shake.setDuration(30);
        shake.setRepeatMode(Animation.REVERSE);
        // Four reversing repeats give five 30 ms swings between -10 and 10 degrees, 150 ms in all,
        // with no toast.
        shake.setRepeatCount(4);
        AnimationSet mAnimationSet = new AnimationSet(false);
        //动画集合
        mAnimationSet.addAnimation(shake);
        view.startAnimation(mAnimationSet);
    }
}
