/*
 * Bottom-anchored dialog base. Every constructor ends in the themed one, which inflates
 * layoutResId, pins the window full-width at the bottom and calls initViews before any show.
 * show() restarts a 300 ms slide-up, and dismiss() runs the reverse slide and closes the window
 * only when it ends. The isExiting flag links the two: it blocks repeated dismiss calls during the
 * exit slide, and it is cleared by show() and by the end of the slide.
 */
package com.lee.module_base.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.utils.AnimationUtil;

/**
 * Dialog pinned to the bottom of the screen that slides in on show and out on dismiss. The layout
 * (layoutResId) is inflated into rootView and initViews runs in the constructor, so the views can
 * be filled before show().
 */
public abstract class BaseBottomEnterDialog extends Dialog {

    /**
     * Length in ms of both the enter slide and the exit slide.
     */
    private static final long ANIM_DURATION = 300;

    protected View rootView;
    protected Context mContext;
    /**
     * True only while the exit slide runs; dismiss() returns at once while it is set.
     */
    private boolean isExiting;

    public BaseBottomEnterDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public BaseBottomEnterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // init calls the abstract layoutResId and initViews from this constructor, so fields a
        // subclass assigns in its own constructor or initializers are still unset when they run.
        init(context);
    }

    public BaseBottomEnterDialog(@NonNull Context context, boolean cancelable) {
        this(context, cancelable, R.style.Dialog);
    }

    public BaseBottomEnterDialog(@NonNull Context context, boolean cancelable, int themeResId) {
        this(context, themeResId);
        // The same flag also drives outside touches, so a non-cancelable dialog ignores them too.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    protected abstract int layoutResId();

    /**
     * Finds and fills the views in rootView.
     */
    protected abstract void initViews(Context context);

    private void init(Context context) {
        // Inflated with no parent, so the root's own layout_ size attributes are not applied; the
        // window attributes below set the size instead.
        rootView = LayoutInflater.from(context).inflate(layoutResId(), null, false);
        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        initViews(context);
    }

    @Override
    public void show() {
        // Cleared so that dismiss works on this showing even if an earlier exit slide never
        // finished.
        isExiting = false;
        super.show();
        if (rootView != null) {
            // Drops any running animation, such as a fill-after exit, before the new slide starts.
            rootView.clearAnimation();
            // Y goes from 1 (one full view height below its place) to 0, so the content rises from
            // below the bottom edge into its resting place.
            TranslateAnimation enter = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            enter.setDuration(ANIM_DURATION);
            enter.setInterpolator(new AccelerateDecelerateInterpolator());
            rootView.startAnimation(enter);
        }
    }

    /**
     * Slides the content out, then closes the dialog; further calls during the slide are ignored.
     */
    @Override
    public void dismiss() {
        if (isExiting) return;
        // Nothing to animate (no view, or not showing), so the dialog closes at once.
        if (rootView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        isExiting = true;
        TranslateAnimation exit = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        exit.setDuration(ANIM_DURATION);
        // Holds the content at its off-screen end position until the window closes, so it does not
        // jump back for a frame.
        exit.setFillAfter(true);
        exit.setInterpolator(new AccelerateDecelerateInterpolator());
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Called through the outer class name because this is an anonymous listener; a
                // plain dismiss() would run this override again instead of closing the window.
                AnimationUtil.EndAnimation(rootView);
                isExiting = false;
                BaseBottomEnterDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.startAnimation(exit);
    }
}
