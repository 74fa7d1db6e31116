/*
 * Inflates the banner layout shown by the tip manager, slides it down from above on its first
 * measure, and slides it back up or removes it at once when hidden. A swipe-dismiss listener on
 * the inner container calls back into onDismiss, which removes the view without animation. The
 * setters fill title, content, avatar and user id before the view is shown, and the user id is
 * read back when the banner is tapped.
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
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.NiceImageView;

public class ChatTipView extends FrameLayout implements SwipeDismissTouchListener.DismissCallbacks {
    NiceImageView ivPic;
    TextView tvTitle;
    TextView tvContent;
    FrameLayout flContainer;
    /**
     * Set by the first onMeasure, so later layout passes do not replay the entry animation.
     */
    private boolean entryAnimStarted;

    /**
     * The manager uses this as the delay before the auto-hide runs.
     */
    public static final long SHOW_TIME = 3000;//显示时间

    private static final long ANIMATION_DURATION = 500;

    private int type;
    private String userId;
    OvershootInterpolator interpolator = new OvershootInterpolator();

    public ChatTipView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes the single child of this FrameLayout.
        View view = inflater.inflate(R.layout.room_view_chat_tip, this, false);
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
     * Does nothing if the view is not in a window, for example after a swipe or a manager removal
     * already took it out. Otherwise it removes the view directly through the context's window
     * service. It can instead first animate the container up by its measured height over
     * ANIMATION_DURATION and then remove it after the same delay. The second attachment check
     * skips removal if something else detached the view meanwhile. Clickable is turned off so a
     * tap during the exit animation is not handled as a click.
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
     * The swipe has already moved the container away, so the view is removed without the exit
     * animation.
     */
    @Override
    public void onDismiss(View view) {
        hide(true);
    }

    @Override
    public void onTouch(View view, Boolean touching) {

    }

    /**
     * Only the first measure pass starts the slide-in from -height to 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        // The measured height is known here. For example, a height of 200 px animates translationY
        // from -200 to 0 with an overshoot.
        ObjectAnimator an = ObjectAnimator.ofFloat(flContainer, "translationY", -this.getMeasuredHeight(), 0);
        an.setInterpolator(interpolator);
        an.setDuration(ANIMATION_DURATION);
        an.start();
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setPic(String pic) {
        // The picture path goes through UrlManager.getRealHeadPath before loading, and the default
        // head drawable is passed as the default image.
        ImageUtil.displayStaticImage(ivPic, UrlManager.getRealHeadPath(pic), R.mipmap.ic_default_head);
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
