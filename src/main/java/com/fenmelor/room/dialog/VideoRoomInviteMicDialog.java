/*
 * Presents an incoming invitation to take a room microphone, with a countdown that refuses it
 * automatically. showDialog() stores the RoomInviteMicMessage, shows the sheet and starts the
 * timer, and the dialog itself consumes clicks on both buttons. Accepting asks for the
 * record-audio permission and then joins the invited mic slot. Declining, by tap or by timeout,
 * calls refuseUpMic with the message's user and room and sends a report. The dismiss() override
 * stops the timer, so no later tick can refuse after the dialog is closed.
 */
package com.fenmelor.room.dialog;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.room.R;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomInviteMicMessage;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;

import io.reactivex.functions.Consumer;

public class VideoRoomInviteMicDialog extends BaseBottomEnterDialog implements Consumer<View> {
    private TextView mTvSureButton, mIdTvCancel;
    private RxTimer rxTimer;
    private RoomInviteMicMessage message;

    public VideoRoomInviteMicDialog(@NonNull Context context) {
        super(context);
    }

    public VideoRoomInviteMicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public VideoRoomInviteMicDialog(@NonNull Context context, boolean cancelable, int themeResId) {
        super(context, cancelable, themeResId);
    }

    public VideoRoomInviteMicDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
    }

    private void initView(View view) {
        mTvSureButton = view.findViewById(R.id.id_tv_sure);
        mIdTvCancel = view.findViewById(R.id.id_tv_cancel);
        RxViewUtils.setOnClickListeners(mTvSureButton, this);
        RxViewUtils.setOnClickListeners(mIdTvCancel, this);
    }

    private void timer() {
        rxTimer = new RxTimer();
        rxTimer.interval(0L, 1000L, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // The first tick comes at once and the rest follow every second. Tick 0 shows 15
                // on the cancel label and tick 15 shows 0.
                String text = ResourceHelper.getString(R.string.cancel) + "(" + (15 - number) + ")";
                mIdTvCancel.setText(text);
                // On tick 15 the timer is stopped first, then the refusal is sent and reported
                // with 2. A tap on cancel reports 1 instead.
                if (number == 15) {
                    if (rxTimer != null) {
                        rxTimer.cancel();
                        rxTimer = null;
                    }
                    //自动拒绝
                    RoomRequest.refuseUpMic(UserManager.getInstance().getUserId(), message.userId, message.roomId);
                    ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCInviteRefuse", 2));
                    dismiss();
                }
            }
        });

    }

    @Override
    public void dismiss() {
        // Every path out of the dialog, whether the two buttons or the timeout, ends in dismiss(),
        // so cancelling here covers them all.
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        super.dismiss();
    }

    @Override
    protected void initViews(Context context) {
        initView(rootView);
    }

    public void showDialog(RoomInviteMicMessage message) {
        // accept() ignores clicks while message is null, so the message is stored before the sheet
        // is shown.
        this.message = message;
        show();
        timer();
    }

    @Override
    protected int layoutResId() {
        return R.layout.video_room_invite_mic;
    }

    @Override
    public void accept(View view) throws Exception {
        if (this.message == null) return;
        // Dismissing first stops the countdown, so the timeout cannot also refuse an invitation
        // the user has just answered.
        dismiss();
        switch (view.getId()) {
            case R.id.id_tv_sure:
                UCropEntity.Builder
                        .create(getContext())
                        .putPermission(Manifest.permission.RECORD_AUDIO)
                        .build().start(new UCropEntity.OnPermission() {
                    @Override
                    public void permissionSuccess() {
                        // Runs only when the permission is granted. A denial leaves the user off
                        // the mic and sends no refusal.
                        AudioRoomManager.getInstance().upMic(message.micNumber, true, true);
                    }

                    @Override
                    public void permissionFailed(Throwable failed) {
                    }
                });
                break;
            case R.id.id_tv_cancel:
                dismiss();
                ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCInviteRefuse", 1));
                //拒绝通知
                RoomRequest.refuseUpMic(UserManager.getInstance().getUserId(), message.userId, message.roomId);
                break;
        }
    }
}
