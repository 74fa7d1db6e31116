/*
 * Shows a red packet notice banner with the sender's name, a room-title line, an avatar and a
 * looping SVGA background, and removes itself through WindowManager. After each attach, the first
 * measure pass drops flContainer in from one view height above. hide(false) lifts it back out and
 * removes the window after the same 500 ms, while hide(true) removes it at once. As the
 * DismissCallbacks target of SwipeDismissTouchListener, a swipe dismissal ends in onDismiss and
 * then hide(true). setContent stores the room id that the join button reads when tapped.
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
import com.lee.module_base.base.rongCloud.ws.message.RedPacketNoticeMessage;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class RedPacketNotifyView extends FrameLayout implements SwipeDismissTouchListener.DismissCallbacks {
    public static final long SHOW_TIME = 3000L;
    private static final long ANIMATION_DURATION = 500;
    private ConstraintLayout rootView;
    private FrameLayout flContainer;
    private CircleImageView avatarIv;
    private TextView nameTv;
    private TextView contentTv;
    private SVGAImageView svgBg;
    View tv_into_room;
    /**
     * Room from the last setContent call; 0 both hides the join button and makes its click do
     * nothing.
     */
    private long roomID;
    /**
     * Lets onMeasure start the entry slide once per attach; onAttachedToWindow clears it again.
     */
    private boolean entryAnimStarted;

    public RedPacketNotifyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("MissingInflatedId")
    private void initView(Context context) {
        // Inflated against this view without attaching, so the root gets FrameLayout layout
        // params, then added by hand below.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_red_packet_notice, this, false);
        flContainer = view.findViewById(R.id.fl_container);
        rootView = view.findViewById(R.id.rootView);
        svgBg = view.findViewById(R.id.svgBg);
        avatarIv = view.findViewById(R.id.avatarIv);
        nameTv = view.findViewById(R.id.nameTv);
        contentTv = view.findViewById(R.id.contentTv);
        tv_into_room = view.findViewById(R.id.tv_into_room);
        addView(view);
        tv_into_room.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomID != 0) {
                    // The join runs only from the callback handed to checkJoinRoom and reads
                    // roomID at tap time, so a later setContent changes which room is joined.
                    AudioRoomManager.getInstance().checkJoinRoom(getContext(), roomID, () -> {
                        AudioRoomManager.getInstance().joinRoom(getContext(), roomID, 20);
                    });
                }
            }
        });
        // Right-to-left layouts get the mirrored background asset.
        if (AppUtils.isRTL()) {
            SVGAUtils.displayAssetSVGA(svgBg, "red_packet_notice_rtl.svga", true);
        } else {
            SVGAUtils.displayAssetSVGA(svgBg, "red_packet_notice.svga", true);
        }
    }


    public void hide(boolean remove) {
        // Once the view has left the window there is nothing to animate or remove, so a second
        // hide call stops here.
        if (!isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE));
        if (remove) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
        } else {
            // Stops clicks on the container while it slides away.
            flContainer.setClickable(false);
            // Moves from 5 dp above its place to one measured height above, e.g. to -120 px for a
            // 120 px tall view, dipping slightly first because of the anticipate curve.
            ObjectAnimator anim = ObjectAnimator.ofFloat(flContainer, "translationY",
                    new float[]{-ScreenUtil.dp2px(5), -this.getMeasuredHeight()});
            anim.setInterpolator(new AnticipateOvershootInterpolator());
            anim.setDuration(ANIMATION_DURATION);
            anim.start();
            // Removal waits for the slide to end, and the attach check is repeated because a swipe
            // dismissal or hide(true) may already have removed the view.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(RedPacketNotifyView.this);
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
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the entry slide, so the view drops in again on the first measure after each
        // attach.
        entryAnimStarted = false;
    }

    /**
     * Plays the slide-in from one view height above on the first measure pass after attach only.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;
        ObjectAnimator anim = ObjectAnimator.ofFloat(flContainer, "translationY", new float[]{-this.getMeasuredHeight(), 0});
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(ANIMATION_DURATION);
        anim.start();
    }


    public boolean setContent(RedPacketNoticeMessage message) {
        roomID = message.roomId;
        String name = message.nickName;
        nameTv.setText(name);
        // The join button shows only for a real room other than the current one: roomId 0, or an
        // id equal to AudioRoomManager's current room, hides it.
        if (roomID != 0 && roomID != AudioRoomManager.getInstance().getRoomId()) {
            tv_into_room.setVisibility(VISIBLE);
        } else {
            tv_into_room.setVisibility(GONE);
        }
        String content = message.getRoomTitle();
        // The room title fills the placeholder of the localized send-in-room string.
        String s = ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_notice_in_room_send), content);
        contentTv.setText(s);
        ImageUtil.displayStaticImage(avatarIv, UrlManager.getRealHeadPath(message.getHeadPic()));
        // Returns true in every case.
        return true;
    }


}
