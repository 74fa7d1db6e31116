/*
 * A banner announcing a user's invite to a game, filled from a GameInviteMessage with the
 * inviter's picture, a formatted invite text, the game-type icon and a player count. The first
 * measure pass slides it in from the right. hide either slides it out to the left and removes it
 * from its window after the animation, or removes it at once. Tapping the banner joins the game
 * room whose id setContent stored, as long as that id is not zero.
 */
package com.fenmelor.room.view.notify;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.game.GameInviteMessage;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;

import com.fenmelor.game.GameTypeInfo;

public class GameInviteView extends FrameLayout {
    /**
     * 展示时间
     */
    public static final long SHOW_TIME = 3 * 1000L;
    /**
     * 入场/出场动画持续时间
     */
    private static final long ANIMATION_DURATION = 500L;

    TextView mTvContent;
    ImageView mIvHeadPic;
    FrameLayout flContainer;
    TextView tv_game_user_count;
    ImageView mIvIcon;

    /**
     * Game room joined on tap; 0 means none is set and taps are ignored.
     */
    private long roomID;
    private boolean entryAnimStarted;

    public GameInviteView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        View view = inflater.inflate(R.layout.view_game_invite, this, false);
        mTvContent = view.findViewById(R.id.tvContent);
        flContainer = view.findViewById(R.id.flContainer);
        tv_game_user_count = view.findViewById(R.id.tv_game_user_count);
        mIvHeadPic = view.findViewById(R.id.iv_head_pic);
        mIvIcon = view.findViewById(R.id.iv_icon);
        addView(view);

        // roomID is read at tap time, so a later setContent changes the room that is joined.
        view.setOnClickListener(v -> {
            if (roomID != 0) {
                GameRoomManager.getInstance().joinRoom(getContext(), roomID);
            }
        });
    }


    /**
     * Must run on a thread with a Looper, normally the main thread, because the delayed removal
     * uses new Handler().
     */
    public void hide(boolean immediate) {
        if (!isAttachedToWindow()) return;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        if (immediate) {
            if (isAttachedToWindow()) windowManager.removeViewImmediate(this);
            return;
        }

        flContainer.setClickable(false);
        // Starts 5 dp left of rest and ends one full width to the left; the anticipate
        // interpolator first pulls back to the right, then overshoots past the end.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(flContainer, "translationX", -ScreenUtil.dp2px(5f), -getMeasuredWidth());
        translationX.setInterpolator(new AnticipateOvershootInterpolator());
        translationX.setDuration(ANIMATION_DURATION);
        translationX.start();
        // Removal waits the full 500 ms so the slide-out completes first, then checks attachment
        // again in case the view was removed in the meantime.
        new Handler().postDelayed(() -> {
            if (isAttachedToWindow()) windowManager.removeViewImmediate(this);
        }, ANIMATION_DURATION);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure pass plays the slide from +width to 0. The overshoot carries the
        // banner past 0 before it settles.
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(flContainer,"translationX",getMeasuredWidth(),0);
        translationX.setInterpolator(new OvershootInterpolator());
        translationX.setDuration(ANIMATION_DURATION);
        translationX.start();
    }

    /**
     * Returns false for a null message or an unknown game type; in the second case roomID has
     * already been updated, so a tap still joins that room.
     */
    public boolean setContent(GameInviteMessage message) {
        if (message == null) {
            return false;
        }
        roomID = message.gameRoomId;
        GameTypeInfo.GameTypeIcon gameTypeIcon = GameTypeInfo.getIcon(message.gameType);
        if (gameTypeIcon!=null) {
            ImageUtil.displayUserHeadPic(getContext(), mIvHeadPic, UrlManager.getRealHeadPath(message.headPic));
            String res = ResourceHelper.format(ResourceHelper.getString(R.string.game_invite_message), message.nickName);
            mTvContent.setText(res);
            mIvIcon.setImageResource(gameTypeIcon.getIconRes());
            // The count reads (currentCount/micNumber), for example (3/6), and the builder sets a
            // yellow foreground color on it.
            CTextUtils.getBuilder("(")
                    .append(String.valueOf(message.currentCount))
                    .setForegroundColor(Color.parseColor("#FFFD00"))
                    .append("/")
                    .append(String.valueOf(message.micNumber))
                    .append(")")
                    .into(tv_game_user_count);
            return true;
        }else {
            return false;
        }
    }
}
