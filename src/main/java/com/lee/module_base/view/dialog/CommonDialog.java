/*
 * Base dialog that places a subclass's content view inside a full-screen root layout and adds
 * outside-tap dismissal, open and close animations and configurable placement. The constructor
 * inflates the root, gets the content from createContentView, centres it with the
 * DEFAULT_IN_PARENT rule and sets the window's gravity and full size. It then calls initView, so
 * both abstract methods run before any subclass field initializers. show plays getOpenAnim on the
 * content after showing, and dismiss plays getCloseAnim and closes the window only when that
 * animation ends.
 */
package com.lee.module_base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.utils.AnimationUtil;

/**
 * 通用的弹框
 */
public abstract class CommonDialog extends Dialog {

    /**
     * Read by the root layout's click listener and changed only through setCanceledOnTouchOutside.
     */
    private boolean isCanceledOnTouchOutside = true;
    private ViewGroup rootView;
    private View contentView;
    /**
     * Both placement values are read only in the constructor, so calling setGravity on a built
     * dialog changes what getGravity returns but not the window or content placement.
     */
    private int DEFAULT_GRAVITY = Gravity.CENTER;
    private int DEFAULT_IN_PARENT = RelativeLayout.CENTER_IN_PARENT;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_common, null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanceledOnTouchOutside) {
                    dismiss();
                }
            }
        });
        contentView = createContentView(rootView);
        rootView.addView(contentView);
        // The cast holds only while dialog_common's root is a RelativeLayout, since addView gave
        // the inflated content default layout params from that parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        params.addRule(DEFAULT_IN_PARENT, RelativeLayout.TRUE);
        contentView.setLayoutParams(params);
        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_animation_null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = getGravity();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getDecorView().setLayoutParams(layoutParams);
        }
        initView();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        isCanceledOnTouchOutside = canceledOnTouchOutside;
        // setCancelable also controls the back key, so one flag governs both outside taps and back
        // presses.
        setCancelable(canceledOnTouchOutside);
    }

    protected abstract View createContentView(ViewGroup parent);

    protected abstract void initView();

    /**
     * 可重写关闭动画
     */
    @Override
    public void dismiss() {
        // A null from getCloseAnim closes the dialog at once; otherwise Dialog.dismiss runs only
        // in onAnimationEnd, so the dialog stays on screen for the length of the animation.
        if (getCloseAnim() != null) {
            Animation closeAnim = getCloseAnim();
            closeAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AnimationUtil.EndAnimation(contentView);
                    CommonDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            contentView.startAnimation(closeAnim);
        } else {
            super.dismiss();
        }
    }

    /**
     * 关闭的动画
     */
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_exit_default);
    }

    /**
     * 开启的动画
     */
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_enter_default);
    }

    public void setGravity(int gravity) {
        this.DEFAULT_GRAVITY = gravity;
    }

    public int getGravity() {
        return DEFAULT_GRAVITY;
    }

    public void setGravity(int gravity, int relativeLayout) {
        this.DEFAULT_GRAVITY = gravity;
        this.DEFAULT_IN_PARENT = relativeLayout;
    }

    @Override
    public void show() {
        // Any exception from showing is swallowed, leaving the dialog hidden and skipping the open
        // animation.
        try {
            super.show();
            if (getOpenAnim() != null) {
                contentView.startAnimation(getOpenAnim());//展示动画
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows without the open animation and lets exceptions from showing propagate.
     */
    public void showCustom() {
        super.show();
    }
}
