/*
 * Shows a game winner banner with the winner's avatar and a sentence naming them and the gold won.
 * Unlike the vertical notices, it slides horizontally: in from the right on the first measure
 * pass, and out to the left on hide(false), with the window removed 500 ms later. hide(true)
 * removes it through WindowManager at once. As a DismissCallbacks target, a swipe dismissal ends
 * in onDismiss and hide(true).
 */
package com.fenmelor.room.view.notify;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerRewardMessage;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.NiceImageView;

public class WinnerGameResultView extends FrameLayout implements SwipeDismissTouchListener.DismissCallbacks {
    public static final long SHOW_TIME = 3000L;
    private static final long ANIMATION_DURATION = 500;
    private RelativeLayout mLlGlobalNotify;
    private NiceImageView mIvWinnerHeadPic;
    private TextView tv_winner_content;
    FrameLayout flContainer;
    /**
     * Never reset in this class, so the entry slide runs only on this instance's first measure.
     */
    private boolean entryAnimStarted;

    public WinnerGameResultView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated against this view without attaching, then added by hand below.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_winner_game_result, this, false);
        flContainer = view.findViewById(R.id.fl_container);
        tv_winner_content = view.findViewById(R.id.tv_winner_content);
        mLlGlobalNotify = view.findViewById(R.id.ll_global_notify);
        mIvWinnerHeadPic = view.findViewById(R.id.iv_winner_head_pic);

        addView(view);
    }

    /**
     * 收起
     */
    public void hide(boolean remove) {
        // A view already gone from the window has nothing left to animate or remove.
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE));
        if (remove) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            // Stops clicks on the container while it leaves.
            flContainer.setClickable(false);
            // Moves from 5 dp left of its place to one measured width left, e.g. -300 px for a 300
            // px wide view, dipping right slightly first from the anticipate curve.
            ObjectAnimator anim = ObjectAnimator.ofFloat(flContainer, "translationX",
                    new float[]{-ScreenUtil.dp2px(5), -this.getMeasuredWidth()});
            anim.setInterpolator(new AnticipateOvershootInterpolator());
            anim.setDuration(ANIMATION_DURATION);
            anim.start();
            // Removal waits for the slide, and the attach check runs again because a swipe
            // dismissal may have removed the view meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(WinnerGameResultView.this);
                    }
                }
            }, ANIMATION_DURATION);
        }
    }


    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onDismiss(View view) {
        // Removes the window at once; this view has no background animation to stop first.
        hide(true);
    }

    @Override
    public void onTouch(View view, Boolean isShow) {
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Enters from one width to the right, on the first measure pass only.
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        // Starts one width to the right, e.g. +300 px for a 300 px view, then overshoots past 0
        // before settling.
        ObjectAnimator anim = ObjectAnimator.ofFloat(flContainer, "translationX", new float[]{this.getMeasuredWidth(), 0});
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(ANIMATION_DURATION);
        anim.start();
    }


    public boolean setContent(SuperWinnerRewardMessage message) {
        String userName = message.getNickName();
        String image = message.getHeadPic();
        // The int gold becomes plain digits with no grouping, e.g. 12000 gives "12000".
        int jinbi = message.gold;
        // The nickname fills the first placeholder and the gold the second.
        String format = ResourceHelper.format(ResourceHelper.getString(R.string.winner_game_result), userName, String.valueOf(jinbi));
        tv_winner_content.setText(format);
        // Uses the displayStaticImage overload that takes a Context.
        ImageUtil.displayStaticImage(getContext(), mIvWinnerHeadPic, UrlManager.getRealHeadPath(image));
        // Returns true in every case.
        return true;
    }


}
