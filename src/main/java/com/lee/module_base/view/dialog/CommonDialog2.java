/*
 * Same content wrapper as CommonDialog, but with fixed placement: the content is centred in the
 * root layout, and the window uses CENTER gravity with full width and wrap-content height. The
 * constructor builds the root, takes the view from createContentView and then calls initView, so
 * both run before any subclass field initializers. show and dismiss play the open and close
 * animations from getOpenAnim and getCloseAnim on the content view.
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
 * 与CommonDialog相比，GRAVITY和IN_PARENT是写死的
 */
public abstract class CommonDialog2 extends Dialog {

    /**
     * Read when the root layout is tapped; set through setCanceledOnTouchOutside.
     */
    private boolean isCanceledOnTouchOutside = true;
    private ViewGroup rootView;
    private View contentView;

    public CommonDialog2(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public CommonDialog2(@NonNull Context context, int themeResId) {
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
        // This cast requires dialog_common's root to be a RelativeLayout, because addView created
        // the content's default params from that parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        contentView.setLayoutParams(params);
        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_animation_null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setLayoutParams(layoutParams);
        }
        initView();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // This override stores the flag and calls setCancelable, which also governs the back key,
        // without calling Dialog's own setCanceledOnTouchOutside.
        isCanceledOnTouchOutside = canceledOnTouchOutside;
        setCancelable(canceledOnTouchOutside);
    }

    protected abstract View createContentView(ViewGroup parent);

    protected abstract void initView();


    /**
     * 可重写关闭动画
     */
    @Override
    public void dismiss() {
        // Dialog.dismiss runs in onAnimationEnd, so the window closes only after the close
        // animation; a null animation closes it at once.
        if (getCloseAnim() != null) {
            Animation closeAnim = getCloseAnim();
            closeAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AnimationUtil.EndAnimation(contentView);
                    CommonDialog2.super.dismiss();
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

    @Override
    public void show() {
        // Exceptions from showing are swallowed, so a failed show skips the open animation and
        // leaves the dialog hidden.
        try {
            super.show();
            if (getOpenAnim() != null) {
                contentView.startAnimation(getOpenAnim());//展示动画
            }
        } catch (Exception ignored) {
        }
    }

}
