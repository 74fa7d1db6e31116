/*
 * Static helpers that build or run view animations. Alpha, rotation, scale, translate and
 * slide-bottom factories return an Animator or Animation without starting it, so the caller starts
 * or combines it. setViewScale, shakeAnim, intoPageAnim, setBackgroundColor and the left/right
 * slide methods start at once. Every playTogether overload fills in defaults and ends in the
 * five-argument version, which builds one AnimatorSet. Slide offsets read the current layout of
 * the view and its parent, so the view must already be laid out inside a ViewGroup.
 */
package com.lee.module_base.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

 public class AnimUtils {

    /**
     * Default of 500 ms for the methods that take no duration.
     */
    private static final long ANIM_DURATION = 500L;

    /**
     * Listener that only logs each animator event. slideInLeft, slideInRight, slideOutRight and
     * playTogether attach it to their set when it is not null.
     */
    public static class AnimationCallback implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            LogUtils.e("动画开始");
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            LogUtils.e("动画结束");
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            LogUtils.e("动画取消");
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            LogUtils.e("动画重新");
        }
    }

    public static ValueAnimator alphaAnim(View view, float from, float to) {
        return alphaAnim(view, from, to, ANIM_DURATION);
    }

    /**
     * Fades in over 1500 ms, and only when the view is not already visible.
     */
    public static void intoPageAnim(View view) {
        intoPageAnim(view, 1500);
    }

    /**
     * Returns a tween Animation, not an Animator, so run it with startAnimation. Y moves from 0 to
     * 1.0 of the view's own height, so a 200 px view ends 200 px lower while X stays put.
     */
    public static TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction  = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(ANIM_DURATION);
        return mHiddenAction;
    }

    /**
     * Reverse of moveToViewBottom: the view starts one own height below and ends at its layout
     * position.
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction  = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(ANIM_DURATION);
        return mHiddenAction;
    }

    /**
     * Goes through the delay-and-callback overload with zero delay and no interpolator or
     * callback.
     */
    public static void playTogether(long duration, Animator... items) {
        playTogether(duration, 0, null, items);
    }

    /**
     * Drives rotation in degrees from an update listener; with a null view the updates do nothing.
     */
    public static ValueAnimator rotationAnim(View view, float from, float to) {
        ValueAnimator alpha = ValueAnimator.ofFloat(from, to);
        alpha.addUpdateListener(animation -> {
            if (view != null) {
                view.setRotation((Float) animation.getAnimatedValue());
            }
        });
        alpha.setDuration(ANIM_DURATION);
        return alpha;
    }

    /**
     * Snaps the view to 80% and returns both axes to full size over 350 ms; the overshoot
     * interpolator pushes past 1 briefly before settling.
     */
    public static void scaleView(View view) {
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.animate().scaleX(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
        view.animate().scaleY(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
    }

    /**
     * The values are keyframes: for example 0, 1.2, 1 grows past full size and comes back, and the
     * overshoot interpolator adds a further bounce at the end.
     */
    public static ValueAnimator scaleXAnim(View view, float... values) {
        ValueAnimator scaleX = ValueAnimator.ofFloat(values);
        scaleX.addUpdateListener(animation -> {
            if (view != null) {
                view.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        scaleX.setInterpolator(new OvershootInterpolator());
        scaleX.setDuration(ANIM_DURATION);
        return scaleX;
    }

    /**
     * Y-axis counterpart of scaleXAnim.
     */
    public static ValueAnimator scaleYAnim(View view, float... values) {
        ValueAnimator scaleY = ValueAnimator.ofFloat(values);
        scaleY.addUpdateListener(animation -> {
            if (view != null) {
                view.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        scaleY.setInterpolator(new OvershootInterpolator());
        scaleY.setDuration(ANIM_DURATION);
        return scaleY;
    }

    /**
     * Starts at once. The animated value runs from from to to, and each frame passes it with both
     * colors to ColorUtils.evaluate, whose result becomes the background. The listener, if given,
     * is attached before start.
     */
    public static void setBackgroundColor(View view, int fromColor, int toColor, float from, float to, Animator.AnimatorListener animatorListener) {
        ValueAnimator translateXAnim = ValueAnimator.ofFloat(from, to);
        translateXAnim.addUpdateListener(animation -> {
            if (view != null) {
                view.setBackgroundColor(ColorUtils.evaluate((Float) animation.getAnimatedValue(), fromColor, toColor));
            }
        });
        translateXAnim.setDuration(ANIM_DURATION);
        if (animatorListener != null) {
            translateXAnim.addListener(animatorListener);
        }
        translateXAnim.start();
    }

    /**
     * Pivots at the center using integer halves, so a 101 px wide view pivots at 50. Both axes run
     * together for 200 ms, and the started set is returned so the caller can cancel it or listen
     * to it.
     */
    public static AnimatorSet setViewScale(View view, float from, float to) {
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX",from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY",from, to);
        set.setDuration(200);
        set.play(scaleX).with(scaleY);
        set.start();
        return set;
    }

    /**
     * Rotates about the top center. CycleInterpolator maps time to a sine of the given number of
     * cycles, so the angle swings between -20 and 20 degrees that many times per 1500 ms. INFINITE
     * repeat keeps it going until the animation is cleared.
     */
    public static void shakeAnim(View view, int cycles) {
        RotateAnimation shakeAnim = new RotateAnimation(0, 20,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f);
        shakeAnim.setInterpolator(new CycleInterpolator(cycles));
        shakeAnim.setRepeatCount(Animation.INFINITE);
        shakeAnim.setDuration(1500);
        view.startAnimation(shakeAnim);
    }

    /**
     * Starts translationY at the parent's height minus the view's top, which puts the view's top
     * on the parent's bottom edge. For example, parent 1000 and top 800 animate from 200 to 0. The
     * animator is not started, and the parent must be a ViewGroup.
     */
    public static ValueAnimator slideInBottom(View view) {
        ValueAnimator translateYAnim = ObjectAnimator
                .ofFloat(view, "translationY", ((ViewGroup) view.getParent()).getHeight() - view.getTop(), 0);
        translateYAnim.setDuration(ANIM_DURATION);
        translateYAnim.setInterpolator(new LinearInterpolator());
        return translateYAnim;
    }

    /**
     * Same offset as slideInBottom, with a fade in from 0 running alongside it.
     */
    public static AnimatorSet slideInBottomWithAlpha(View view) {
        int height = ((ViewGroup) view.getParent()).getHeight() - view.getTop();
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIM_DURATION);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                , ObjectAnimator.ofFloat(view, "translationY", height, 0));
        return set;
    }

    /**
     * 左进入
     */
    public static void slideInLeft(View view, long duration, AnimationCallback callback) {
        if (view == null) return;
        // The offset is the view's right edge, so a right of 300 starts it at -300, just beyond
        // the parent's left edge. A null view is ignored.
        int width = view.getRight();
        playTogether(duration, new LinearInterpolator(), callback,
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                , ObjectAnimator.ofFloat(view, "translationX", -width, 0));
    }

    public static void slideInRight(View view, long duration, AnimationCallback callback) {
        if (view == null) return;
        // The offset runs from the view's left to the parent's right edge. For example, parent
        // 1080 and left 100 start translationX at 980, fully past the right edge.
        int width = ((ViewGroup) view.getParent()).getWidth() - view.getLeft();
        playTogether(duration, new LinearInterpolator(), callback,
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                , ObjectAnimator.ofFloat(view, "translationX", width, 0));
    }

    /**
     * Mirrors slideInBottom, moving from the layout position to just below the parent.
     */
    public static ValueAnimator slideOutBottom(View view) {
        ValueAnimator translateYAnim = ObjectAnimator
                .ofFloat(view, "translationY", 0, ((ViewGroup) view.getParent()).getHeight() - view.getTop());
        translateYAnim.setDuration(ANIM_DURATION);
        translateYAnim.setInterpolator(new LinearInterpolator());
        return translateYAnim;
    }

    public static AnimatorSet slideOutBottomWithAlpha(View view) {
        int height = ((ViewGroup) view.getParent()).getHeight() - view.getTop();
        AnimatorSet set = new AnimatorSet();
        // Takes 1000 ms, twice the default that slideInBottomWithAlpha uses.
        set.setDuration(1000);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
                , ObjectAnimator.ofFloat(view, "translationY", 0, height));
        return set;
    }

    public static void slideOutRight(View view, long duration, AnimationCallback callback) {
        if (view == null) return;
        // Uses the same right-edge offset as slideInRight and fades out as the view leaves.
        int width = ((ViewGroup) view.getParent()).getWidth() - view.getLeft();
        playTogether(duration, new LinearInterpolator(), callback,
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
                , ObjectAnimator.ofFloat(view, "translationX", 0, width));
    }

    /**
     * Returns nothing; the listener receives the animator on each update and reads
     * getAnimatedValue from it.
     */
    public static void startValueAnimator(float fromValue, float toValue, long duration, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromValue, toValue);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        valueAnimator.addUpdateListener(animatorUpdateListener);
    }

    /**
     * Integer variant that also returns the started animator, so the caller can cancel it.
     */
    public static ValueAnimator startValueIntAnimator(int fromValue, int toValue, long duration, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, toValue);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        valueAnimator.addUpdateListener(animatorUpdateListener);
        return valueAnimator;
    }

    /**
     * setX writes the absolute position (left plus translation), so from and to are positions
     * within the parent, not offsets.
     */
    public static ValueAnimator translateXAnim(View view, float from, float to) {
        ValueAnimator translateXAnim = ValueAnimator.ofFloat(from, to);
        translateXAnim.addUpdateListener(animation -> {
            if (view != null) {
                view.setX((Float) animation.getAnimatedValue());
            }
        });
        translateXAnim.setDuration(ANIM_DURATION);
        return translateXAnim;
    }

    /**
     * Absolute Y counterpart of translateXAnim.
     */
    public static ValueAnimator translateYAnim(View view, float from, float to) {
        ValueAnimator translateYAnim = ValueAnimator.ofFloat(from, to);
        translateYAnim.addUpdateListener(animation -> {
            if (view != null) {
                view.setY((Float) animation.getAnimatedValue());
            }
        });
        translateYAnim.setDuration(ANIM_DURATION);
        return translateYAnim;
    }

    public static ValueAnimator alphaAnim(View view, float from, float to, long duration) {
        ValueAnimator alpha = ValueAnimator.ofFloat(from, to);
        alpha.addUpdateListener(animation -> {
            if (view != null) {
                view.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        alpha.setDuration(duration);
        return alpha;
    }

    public static void intoPageAnim(View view, int duration) {
        if (view == null) return;
        // An already visible view is left as it is, so repeat calls don't restart the fade.
        // Visibility is set before the alpha runs from 0 to 1.
        if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            ValueAnimator alpha = ValueAnimator.ofFloat(0, 1.0f);
            alpha.setDuration(duration);
            alpha.addUpdateListener(animation ->
                    view.setAlpha((Float) animation.getAnimatedValue()));
            alpha.start();
        }
    }

    public static void playTogether(long duration, TimeInterpolator interpolator, Animator... items) {
        playTogether(duration, 0, interpolator, null, items);
    }

    /**
     * 播放动画
     *
     * @param duration 时长
     */
    public static void playTogether(long duration, long delay, Animator... items) {
        // Routes through the callback overload with no interpolator or callback.
        playTogether(duration, delay, null, items);
    }

    public static void playTogether(long duration, TimeInterpolator interpolator, AnimationCallback callback, Animator... items) {
        playTogether(duration, 0, interpolator, callback, items);
    }

    public static ValueAnimator alphaAnim(View view, long duration) {
        return alphaAnim(view, 0, 1.0f, duration);
    }

    public static void playTogether(long duration, long delay, AnimationCallback callback, Animator... items) {
        playTogether(duration, delay, null, callback, items);
    }

    public static ValueAnimator alphaAnim(View view) {
        return alphaAnim(view, 0, 1.0f, ANIM_DURATION);
    }

    /**
     * setDuration on an AnimatorSet overrides each child's duration, so the 500 ms that the
     * factory methods set is replaced. The delay holds back the whole group, and all items start
     * at the same moment.
     */
    public static void playTogether(long duration, long delay, TimeInterpolator interpolator, AnimationCallback callback, Animator... items) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.setInterpolator(interpolator);
        if (callback != null) {
            set.addListener(callback);
        }
        set.playTogether(items);
        set.start();
    }
}
