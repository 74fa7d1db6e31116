/*
 * Builds a level-up or noble-up banner from a server message and animates it. The first measure
 * pass slides the container in from the right. hide either removes the view from its context's
 * WindowManager at once, or first slides it out to the left and then removes it. Each setContent
 * overload turns its message into a MessageColorUtils bean that supplies HTML text and an icon,
 * and loads the sender's head picture. Each returns false without touching the views when the
 * message or the bean is null, and hide does nothing unless the view is attached to a window.
 */
package com.fenmelor.room.view.notify;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.utils.MessageColorUtils;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.LevelUpMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserNobleUpNoticeMessage;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;

public class LevelNotifyView extends FrameLayout {

    public static final long SHOW_TIME = 3000;
    /**
     * Shared by the entry and exit animations and by the delay before the exit removal, so the
     * view is removed just as the slide-out finishes.
     */
    private static final long ANIMATION_DURATION = 500;
    ConstraintLayout flContainer;
    TextView mTvContent;
    ImageView mIvHeadPic, mIvIcon;
    /**
     * Set on the first onMeasure so that later layout passes don't restart the slide-in.
     */
    private boolean entryAnimStarted;

    public LevelNotifyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the layout root gets
        // layout params generated by this FrameLayout and is attached only once.
        @SuppressLint("InflateParams") View view = mInflater.inflate(R.layout.layout_notice_levelup, this, false);
        flContainer = view.findViewById(R.id.fl_container);
        mTvContent = view.findViewById(R.id.tv_content);
        mIvHeadPic = view.findViewById(R.id.iv_head_pic);
        mIvIcon = view.findViewById(R.id.iv_icon);
        addView(view);
    }

    public void hide(boolean immediate) {
        if (!isAttachedToWindow()) return;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediate) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
            return;
        }

        flContainer.setClickable(false);
        // Slides from 5dp left of rest to a full width off the left edge. For example, a
        // 1080px-wide view at density 3 animates translationX from -15 to -1080, and the
        // anticipate interpolator first pulls it briefly the other way.
        ObjectAnimator animator = ObjectAnimator.ofFloat(flContainer, "translationX", -ScreenUtil.dp2px(5), -getMeasuredWidth());
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
        // Removal waits the same 500 ms as the animation; the attach check skips it if an
        // immediate hide already removed the view in the meantime.
        postDelayed(() -> {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        }, ANIMATION_DURATION);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure pass plays the slide-in from the right edge (measured width) to 0.
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(flContainer, "translationX", getMeasuredWidth(), 0);
        // The overshoot carries the container slightly past 0 before it settles at its rest
        // position.
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    public boolean setContent(LevelUpMessage msg) {
        if (msg == null) return false;
        // The bean carries HTML markup in spanned plus either a remote image path or a local
        // drawable id; a null bean means the message isn't rendered and the views stay unchanged.
        MessageColorUtils.Bean bean = MessageColorUtils.getLevelNoticeMessage(getContext(), msg.nickName, msg.levelNum, msg.levelType, msg.medalId);
        if (bean == null) {
            return false;
        }
        ImageUtil.displayUserHeadPic(getContext(), mIvHeadPic, UrlManager.getRealHeadPath(msg.headPic));
        mTvContent.setText(Html.fromHtml(bean.spanned));
        // A non-empty remote image path wins over the drawable resource; res is used only when
        // image is empty or null.
        if (TextUtils.isEmpty(bean.image)) {
            mIvIcon.setImageResource(bean.res);
        } else {
            ImageUtil.displayImage(getContext(), mIvIcon, UrlManager.getRealHeadPath(bean.image), 0);
        }
        return true;
    }

    public boolean setContent(UserNobleUpNoticeMessage msg) {
        if (msg == null) return false;
        // Noble notices use only the drawable id from the bean; no remote image path is consulted
        // here.
        MessageColorUtils.Bean bean = MessageColorUtils.getNobleUpNoticeMessage(msg.nickName, msg.noble, msg.upType);
        if (bean == null) {
            return false;
        }
        ImageUtil.displayUserHeadPic(getContext(), mIvHeadPic, UrlManager.getRealHeadPath(msg.headPic));
        mTvContent.setText(Html.fromHtml(bean.spanned));
        mIvIcon.setImageResource(bean.res);
        return true;
    }
}
