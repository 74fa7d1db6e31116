/*
 * A card describing an activity invite, with the image, room and participant counts, start and end
 * times, and titles taken from a RoomActiveInviteMessage. It fades in on its first measure pass.
 * hide removes it from its window either at once or after starting a fade-out. The close icon
 * hides it, and the action button opens ActiveInfoActivity for the message's room and then hides
 * it. ActiveInviteNotifyManager adds it straight to an activity's window manager.
 */
package com.fenmelor.room.view.notify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.active.activity.ActiveInfoActivity;
import com.fenmelor.room.R;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveInviteMessage;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.NiceImageView;

public class ActiveInviteView extends FrameLayout {
    /**
     * Root of the inflated layout; both fade animations run on it.
     */
    private ConstraintLayout allLayout;
    /**
     * Set by the first measure so that later layout passes don't replay the fade-in.
     */
    private boolean entryAnimStarted;
    private TextView tvTitle;
    private NiceImageView ivActive;
    private ImageView ivClose;
    private TextView tvRoomNum;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvSubNum;
    private TextView tvActiveName;
    private TextView tvRoomName;
    private TextView tvRoomId;
    private TextView tvBtn;

    public ActiveInviteView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the view stays empty and every view field stays null.
        if (inflater == null) {
            return;
        }

        // Inflated with this as the parent for its layout params, but attached by the addView
        // below.
        View view = inflater.inflate(R.layout.view_active_invite, this, false);
        allLayout = view.findViewById(R.id.layout_all);
        tvTitle = view.findViewById(R.id.tv_title);
        ivActive = view.findViewById(R.id.ivActive);
        ivClose = view.findViewById(R.id.ivClose);
        tvRoomNum = view.findViewById(R.id.tvRoomNum);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        tvSubNum = view.findViewById(R.id.tvSubNum);
        tvActiveName = view.findViewById(R.id.tvActiveName);
        tvRoomName = view.findViewById(R.id.tvRoomName);
        tvRoomId = view.findViewById(R.id.tvRoomId);
        tvBtn = view.findViewById(R.id.tvBtn);

        addView(view);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(true);
            }
        });
    }


    /**
     * Removes the view through its context's window manager; for a view built with an activity,
     * that is the activity's window manager that ActiveInviteNotifyManager added it to. Does
     * nothing when the view is not attached.
     */
    public void hide(boolean immediate) {
        if (!isAttachedToWindow()) return;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        if (immediate) {
            if (isAttachedToWindow()) windowManager.removeViewImmediate(this);
            return;
        }

        // The fading card stops taking clicks while it leaves.
        allLayout.setClickable(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        allLayout.startAnimation(alphaAnimation);

        // Removal is posted at 300 ms, so the view leaves the window before the 500 ms fade has
        // finished.
        postDelayed(() -> {
            // Checked again because an immediate hide may have removed the view in the meantime.
            if (isAttachedToWindow()) windowManager.removeViewImmediate(this);
        }, 300);
    }

    /**
     * Only the first measure pass starts the fade-in. fillAfter keeps the card at full alpha
     * afterwards.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (entryAnimStarted) {
            return;
        }
        entryAnimStarted = true;

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        allLayout.startAnimation(alphaAnimation);
    }

    /**
     * Returns false, with nothing changed, for a null message; otherwise fills every field and
     * rebinds the action button to this message's room.
     */
    public boolean setContent(RoomActiveInviteMessage message) {
        if (message == null) {
            return false;
        }
        ImageUtil.displayImage(getContext(), ivActive, UrlManager.getRealHeadPath(message.activityImage), R.mipmap.active_pic);
        tvRoomNum.setText(String.valueOf(message.roomUserCount));
        tvStartTime.setText(DateTimeUtils.getFamilyTime(message.beginTime));
        tvEndTime.setText(DateTimeUtils.getFamilyTime(message.endTime));
        tvSubNum.setText(String.valueOf(message.activityUserCount));
        tvActiveName.setText(message.activityTitle);
        tvRoomName.setText(message.roomTitle);
        tvRoomId.setText(message.surfing);
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                ActiveInfoActivity.start(getContext(), message.getRoomId());
                hide(true);
            }
        });
        return true;
    }

}
