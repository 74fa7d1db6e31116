/*
 * Pops up a notice that a room activity has started, built from a RoomActiveStartMessage. initView
 * finds the views, sets the default subtitle and wires the close button; getData then fills every
 * field from the message and wires the main button. Tapping the main button calls the
 * ClickListener given through setSelect and then closes, so setSelect has to be called before the
 * user can tap.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveStartMessage;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.dialog.CommonDialog;

public class RoomActiveRemindDialog extends CommonDialog {

    /**
     * Called without a null check when the main button is tapped, so it must be set through
     * setSelect first.
     */
    private ClickListener clickListener;
    private NiceImageView ivActive;
    private ImageView ivClose;
    private TextView tvActiveName;
    private TextView tvBtn;
    private TextView tvEndTime;
    private TextView tvRoomId;
    private TextView tvRoomName;
    private TextView tvRoomNum;
    private TextView tvStartTime;
    private TextView tvSubNum;
    private TextView tvTitle;

    public RoomActiveRemindDialog(@NonNull final Context context) {
        super(context);

    }

    @Override
    protected View createContentView(final ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(2131558742, parent, false);
    }

    public void getData(RoomActiveStartMessage message) {
        // A message about another room shows the subtitle text; one about the room the user is in
        // shows the welcome text instead.
        if (message.roomId != AudioRoomManager.getInstance().getRoomId()) {
            tvTitle.setText(ResourceHelper.getString(R.string.text_create_active_sub_title));
        } else {
            tvTitle.setText(ResourceHelper.getString(R.string.text_create_active_sub_welcome));
        }

        // The image URL is resolved through UrlManager and a fixed drawable is passed as the
        // placeholder.
        ImageUtil.displayImage(getContext(), ivActive, UrlManager.getRealHeadPath(message.getActivityImage()), 2131233061);
        tvRoomNum.setText(String.valueOf(message.getRoomUserCount()));
        // Begin and end times both go through DateTimeUtils.getFamilyTime, so they share one
        // format.
        tvStartTime.setText(DateTimeUtils.getFamilyTime(message.getBeginTime()));
        tvEndTime.setText(DateTimeUtils.getFamilyTime(message.getEndTime()));
        tvSubNum.setText(String.valueOf(message.getActivityUserCount()));
        tvActiveName.setText(message.getActivityTitle());
        tvRoomName.setText(message.getRoomTitle());
        // The room id view shows the message's getSurfing value.
        tvRoomId.setText(message.getSurfing());
        // Set on each getData call, so only the latest listener is kept.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener runs before the dialog closes.
                clickListener.sureClick();
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivActive = findViewById(R.id.ivActive);
        ivClose = findViewById(R.id.iv_close);
        tvRoomNum = findViewById(R.id.tvRoomNum);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvSubNum = findViewById(R.id.tvSubNum);
        tvActiveName = findViewById(R.id.tvActiveName);
        tvRoomName = findViewById(R.id.tvRoomName);
        tvRoomId = findViewById(R.id.tvRoomId);
        tvBtn = findViewById(R.id.tvBtn);
        // Default title in case the dialog is shown before getData picks one.
        tvTitle.setText(ResourceHelper.getString(R.string.text_create_active_sub_title));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
    }

    public void setSelect(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for the main button of the dialog.
     */
    public interface ClickListener {
        void sureClick();
    }
}
