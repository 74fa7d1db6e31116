/*
 * Inflates the network error banner layout and animates it: it slides down from above on measure,
 * and slides back up or is removed at once when hidden. Swipe-to-dismiss on the container removes
 * the view without animation. The caller sets title, content and user id before showing it, and
 * the manager reads the user id back on tap.
 */
package com.fenmelor.chat.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.room.view.notify.SwipeDismissTouchListener;
import com.lee.module_base.view.NiceImageView;

public class NetErrorTipView extends FrameLayout implements SwipeDismissTouchListener.DismissCallbacks {
    NiceImageView ivPic;
    TextView tvTitle;
    TextView tvContent;
    FrameLayout flContainer;


    /**
     * The manager reads this as the auto-hide delay.
     */
    public static final long SHOW_TIME = 60000;//显示时间

    private static final long ANIMATION_DURATION = 500;

    private int type;
    private String userId;

    public NetErrorTipView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without attaching, then added as the single child of this
        // FrameLayout.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.room_view_net_error_tip, this, false);
        ivPic = view.findViewById(R.id.iv_pic);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        flContainer = view.findViewById(R.id.fl_container);
        addView(view);
        flContainer.setOnTouchListener(new SwipeDismissTouchListener(flContainer, this));
    }


    public String getUserId() {
        return userId;
    }

    /**
     * Returns early when the view is already detached. With hideNow it removes the view through
     * the window service immediately. Otherwise clicks are disabled and the container slides up by
     * the view's measured height over ANIMATION_DURATION. Removal follows after the same delay if
     * the view is still attached.
     */
    public void hide(boolean hideNow) {
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (hideNow) {
            if (isAttachedToWindow()) {
                mWindowManager.removeViewImmediate(this);
            }
            return;
        }
        flContainer.setClickable(false);
        ObjectAnimator an = ObjectAnimator.ofFloat(flContainer, "translationY", 0, -this.getMeasuredHeight());
        an.setInterpolator(new AnticipateOvershootInterpolator());
        an.setDuration(ANIMATION_DURATION);
        an.start();
        postDelayed(() -> {
            if (isAttachedToWindow()) {
                mWindowManager.removeViewImmediate(this);
            }
        }, ANIMATION_DURATION);
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    /**
     * The swipe listener calls this once the container has been swiped away, so no exit animation
     * is played.
     */
    @Override
    public void onDismiss(View view) {
        hide(true);
    }

    @Override
    public void onTouch(View view, Boolean touching) {

    }

    /**
     * There is no started flag here, so every measure pass restarts the slide-in from -height to
     * 0. For example, with a measured height of 150 px, translationY runs from -150 to 0 over 500
     * ms.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ObjectAnimator an = ObjectAnimator.ofFloat(flContainer, "translationY", -this.getMeasuredHeight(), 0);
        an.setInterpolator(new OvershootInterpolator());
        an.setDuration(ANIMATION_DURATION);
        an.start();
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
