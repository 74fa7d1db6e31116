/*
 * Shows a game-result level card: setContent fills an avatar, the current and next level labels,
 * the score change and an experience bar from a GameResultLevelMessage. The card is inflated into
 * this FrameLayout. Its top block slides down from above on every measure pass and slides back up
 * in hide, which then takes the view off the window it was added to.
 */
package com.fenmelor.room.view.notify;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.game.GameResultLevelMessage;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.CircleImageView;

@Deprecated
public class GameResultView extends FrameLayout {

    /**
     * Display time in milliseconds that callers can use to schedule hide; nothing in this class
     * reads it.
     */
    public static final long SHOW_TIME = 3000L;
    /**
     * Length in milliseconds of both the slide-in and the slide-out, and also the delay before
     * hide removes the view.
     */
    private static final long ANIMATION_DURATION = 500;
    private TextView tvExpNextAdd;
    private TextView tvExpCurLevel;
    private TextView tvExpNextLevel;
    private ProgressBar pbExp;
    private ConstraintLayout layoutTop;
    private CircleImageView ivExpHead;

    public GameResultView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and added below, so the layout's root keeps its own
        // layout params inside this frame.
        View root = mInflater.inflate(R.layout.layout_notify_game_result, this, false);

        layoutTop = root.findViewById(R.id.layout_top);
        ivExpHead = root.findViewById(R.id.iv_exp_head);
        tvExpCurLevel = root.findViewById(R.id.tv_exp_cur_level);
        tvExpNextLevel = root.findViewById(R.id.tv_exp_next_level);
        tvExpNextAdd = root.findViewById(R.id.tv_exp_next_add);
        pbExp = root.findViewById(R.id.pb_exp);

        addView(root);
    }

    /**
     * hide(true) removes the view at once. hide(false) slides the top block up by the view's
     * measured height and removes the view after the same 500 ms, so the animation can end first.
     * Nothing happens when the view is not on a window.
     */
    public void hide(boolean immediate) {
        if (!isAttachedToWindow()) {
            return;
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediate) {
            if(isAttachedToWindow()){
                wm.removeViewImmediate(GameResultView.this);
            }
            return;
        }

        layoutTop.setClickable(false);

        ObjectAnimator animator = ObjectAnimator
                .ofFloat(layoutTop,
                        "translationY",
                        -ScreenUtil.dp2px(5.0F),
                        -getMeasuredHeight());

        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();

        // Attachment is checked again in the callback because the view may already have been
        // removed during the 500 ms wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAttachedToWindow()){
                    wm.removeViewImmediate(GameResultView.this);
                }
            }
        }, ANIMATION_DURATION);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Starts the top block one full measured height above its place and overshoots to 0; for
        // example, a 300 px tall view begins at translationY -300.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(layoutTop,
                        "translationY",
                        -getMeasuredHeight(),
                        0);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    /**
     * Fills the card and always returns true. Levels show as "LV" plus the level, then the level
     * plus one, so gameLevel 4 gives "LV4" and "LV5".
     */
    @SuppressLint("SetTextI18n")
    public boolean setContent(GameResultLevelMessage msg) {
        ImageUtil.displayUserHeadPic(ivExpHead, UrlManager.getRealHeadPath(msg.headPic));
        tvExpCurLevel.setText("LV" + msg.gameLevel);
        tvExpNextLevel.setText("LV" + (msg.gameLevel + 1));
        tvExpNextAdd.setText(msg.addOrSubScore + "");
        int min = msg.minScore;
        int max = msg.maxScore;
        int current = msg.curScore;

        // The bar is shifted to start at minScore: with min 100, max 300 and cur 250 it gets max
        // 200 and progress 150, so it is three quarters full.
        pbExp.setMax(max-min);
        pbExp.setProgress(current-min);
        return true;
    }
}
