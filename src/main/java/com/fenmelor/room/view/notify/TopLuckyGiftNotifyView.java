/*
 * Shows a lucky gift notice banner with the sender's avatar and name, the total gold won, a gift
 * image on the right and a looping SVGA background, and removes itself through WindowManager. The
 * first measure pass drops flContainer in from one view height above. hide(false) lifts it back
 * out and removes the window 500 ms later, while hide(true) removes it at once. As a
 * DismissCallbacks target, a swipe dismissal ends in onDismiss and hide(true). setContent stores
 * the room id that the join button reads on tap.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.TopLuckyGiftNoticeMessage;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class TopLuckyGiftNotifyView extends FrameLayout implements SwipeDismissTouchListener.DismissCallbacks {
    public static final long SHOW_TIME = 3000L;
    private static final long ANIMATION_DURATION = 500;
    private ConstraintLayout rootView;
    private FrameLayout flContainer;
    private CircleImageView avatarIv;
    private ImageView rightIv;
    private TextView nameTv;
    private TextView contentTv;
    private SVGAImageView svgBg;
    View tv_into_room;
    private long roomID;
    /**
     * Never reset in this class, so the drop-in plays only on the first measure of this instance,
     * even if it is attached again.
     */
    private boolean entryAnimStarted;

    public TopLuckyGiftNotifyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("MissingInflatedId")
    private void initView(Context context) {
        // Inflated against this view without attaching, then added by hand below.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_top_lucky_gift_notice, this, false);
        flContainer = view.findViewById(R.id.fl_container);
        rootView = view.findViewById(R.id.rootView);
        svgBg = view.findViewById(R.id.svgBg);
        avatarIv = view.findViewById(R.id.avatarIv);
        rightIv = view.findViewById(R.id.iv_right);
        nameTv = view.findViewById(R.id.nameTv);
        contentTv = view.findViewById(R.id.contentTv);
        tv_into_room = view.findViewById(R.id.tv_into_room);
        addView(view);
        tv_into_room.setOnClickListener(v -> {
            if (roomID != 0) {
                // The join runs only from checkJoinRoom's callback and reads roomID at tap time,
                // so it follows the latest setContent.
                AudioRoomManager.getInstance().checkJoinRoom(getContext(), roomID, () -> AudioRoomManager.getInstance().joinRoom(getContext(), roomID, 20));
            }
        });
        // Right-to-left layouts get the mirrored background asset.
        if (AppUtils.isRTL()) {
            SVGAUtils.displayAssetSVGA(svgBg, "top_lucky_gift_notice_no_gift_ay.svga", true);
        } else {
            SVGAUtils.displayAssetSVGA(svgBg, "top_lucky_gift_notice_no_gift.svga", true);
        }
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
            flContainer.setClickable(false);
            // Goes from 5 dp above its place to one measured height above, e.g. -120 px for a 120
            // px tall view, with a small dip first from the anticipate curve.
            ObjectAnimator anim = ObjectAnimator.ofFloat(flContainer, "translationY",
                    new float[]{-ScreenUtil.dp2px(5), -this.getMeasuredHeight()});

            anim.setInterpolator(new AnticipateOvershootInterpolator());
            anim.setDuration(ANIMATION_DURATION);
            anim.start();
            // Removal waits for the slide, and the attach check runs again because a swipe
            // dismissal may have removed the view meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(TopLuckyGiftNotifyView.this);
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
        // Stops the background's view animation before the window is removed.
        if (svgBg != null) {
            svgBg.clearAnimation();
        }
        hide(true);
    }

    @Override
    public void onTouch(View view, Boolean isShow) {
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure pass plays this drop-in from one view height above.
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        ObjectAnimator anim = ObjectAnimator.ofFloat(flContainer, "translationY", new float[]{-this.getMeasuredHeight(), 0});
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(ANIMATION_DURATION);
        anim.start();
    }


    public boolean setContent(TopLuckyGiftNoticeMessage message) {
        roomID = message.roomId;
        String name = message.nickName;
        nameTv.setText(name);
        // The join button shows only for a nonzero room that differs from AudioRoomManager's
        // current room; either condition failing hides it.
        if (roomID != 0 && roomID != AudioRoomManager.getInstance().getRoomId()) {
            tv_into_room.setVisibility(VISIBLE);
        } else {
            tv_into_room.setVisibility(GONE);
        }

        String gold = message.getTotalGold();
        // The message's total gold string fills the lucky_gift text.
        String s = ResourceHelper.format(R.string.lucky_gift, gold);
        contentTv.setText(s);
        ImageUtil.displayStaticImage(avatarIv, UrlManager.getRealHeadPath(message.getHeadPic()));
        // The gift image goes through the same head-path helper as the avatar before loading into
        // the right-hand image.
        ImageUtil.displayStaticImage(rightIv, UrlManager.getRealHeadPath(message.getImage()));
        // Returns true in every case.
        return true;
    }


}
