/*
 * Shows a bottom dialog for an incoming video PK invite and lets the user accept it, refuse it, or
 * open do-not-disturb settings. showDialog stores the invite event, fills in the inviter's avatar,
 * name, sex/age, id and room user count, shows the dialog and starts a 15-step countdown on the
 * cancel label. Accepting or refusing sends a request keyed by the event's request number and user
 * id, and the countdown refuses automatically when it reaches zero. The click handler, the timer
 * and dismiss share the message and rxTimer fields, and dismiss cancels the timer before closing.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fenmelor.base.SendVideoPkInviteEvent;
import com.fenmelor.room.R;
import com.fenmelor.util.VideoPkErrorToast;
import com.fenmelor.widget.ShapeIDTextView;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import io.reactivex.functions.Consumer;

public class PkInvitedDialog extends BaseBottomEnterDialog implements Consumer<View> {

    private TextView mIdTvCancel;
    private TextView mTvSureButton;
    /**
     * The invite being answered. Every request reads its request number and user id from it, so
     * clicks are ignored while it is null.
     */
    private SendVideoPkInviteEvent message;
    /**
     * Non-null only while the countdown runs. Both dismiss and the final tick cancel and clear it.
     */
    private RxTimer rxTimer;

    private LinearLayoutCompat invite;
    private UserHeadImage userHeadImage;
    private NikeNameTextView name;
    private SexAgeView sex;
    private ShapeIDTextView tvUserId;

    private TextView tvRoomUserCount,tvSetUp;

    public PkInvitedDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.room_dialog_pk_invited;
    }

    @Override
    protected void initViews(Context context) {
        // Touching outside would close the dialog without sending an accept or refuse request.
        // With this off, only the buttons, the settings callback and the countdown close it.
        setCanceledOnTouchOutside(false);
        initView(rootView);
    }

    private void initView(View view) {
        mTvSureButton = view.findViewById(R.id.id_tv_sure_button);
        mIdTvCancel = view.findViewById(R.id.id_tv_cancel);
        invite = view.findViewById(R.id.link_again);

        userHeadImage = view.findViewById(R.id.userHeadImage);
        name = view.findViewById(R.id.id_nickName);
        sex = view.findViewById(R.id.id_sexAgeView);
        tvUserId = view.findViewById(R.id.tv_id_pk_invite);
        tvRoomUserCount = view.findViewById(R.id.id_tv_pk_invite);
        tvSetUp = view.findViewById(R.id.id_set_up);
        invite.setVisibility(View.GONE);

        // All three clickable views route to accept, which branches on the view id.
        RxViewUtils.setOnClickListeners(mTvSureButton, this);
        RxViewUtils.setOnClickListeners(mIdTvCancel, this);

        RxViewUtils.setOnClickListeners(tvSetUp, this);
    }

    /**
     * Fills the views from the event before showing the dialog, then starts the countdown, so the
     * auto-refuse clock begins when the dialog appears.
     */
    public void showDialog(SendVideoPkInviteEvent message) {
        this.message = message;
        setData();
        show();
        timer();
    }

    private void setData() {
        if (message != null) {
            userHeadImage.setHeadData(message.getHeadPic(), 0, 0);
            name.setText(message.getNickName());
            name.setColor(Color.parseColor("#000000"));
            sex.setData(message.getBirthday(), message.getSex());
            tvUserId.setId(message.getComSurfing());
            // Appending an empty string turns the count into text, so setText receives a string
            // rather than a number.
            tvRoomUserCount.setText(message.getRoomUserCount() + "");
        }
    }

    @Override
    public void accept(View view) throws Exception {
        if (message == null) {
            return;
        }
        // Accept and cancel both dismiss right away without waiting for the response. The settings
        // button leaves this dialog open.
        switch (view.getId()) {
            case R.id.id_tv_sure_button:
                agreeVideoPkInvite();
                dismiss();
                break;
            case R.id.id_tv_cancel:
                refundVideoPkInvite();
                dismiss();
                break;
            case R.id.id_set_up:
                if (message == null) {
                    return;
                }
                PkDoNotDisturbSettingsDialog pkDoNotDisturbSettingsDialog = new PkDoNotDisturbSettingsDialog(getContext());
                // The settings dialog's callback refuses the invite only while this dialog is
                // still showing. An invite that was already answered or timed out is not refused a
                // second time.
                pkDoNotDisturbSettingsDialog.setCallBack(() -> {
                    if (isShowing()) {
                        refundVideoPkInvite();
                    }
                });
                pkDoNotDisturbSettingsDialog.showDialog(message.getUserId());
                break;
        }
    }

    @Override
    public void dismiss() {
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        super.dismiss();
    }

    private void timer() {
        rxTimer = new RxTimer();
        // Ticks once per second. As number counts up, the label reads Cancel(15), Cancel(14) and
        // so on down to Cancel(0). At number 15 the timer is stopped, the invite is refused and
        // the dialog closes.
        rxTimer.interval(0, 1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                mIdTvCancel.setText(ResourceHelper.format("%s(%d)", ResourceHelper.getString(R.string.cancel), 15 - number));
                if (number == 15) {
                    if (rxTimer != null) {
                        rxTimer.cancel();
                        rxTimer = null;
                    }
                    PkInvitedDialog.this.refundVideoPkInvite();
                    dismiss();
                }
            }
        });
    }

    /**
     * 同意pk邀请
     */
    private void agreeVideoPkInvite() {
        RoomRequest.agreeVideoPkInvite(message.getRequestNumber(), message.getUserId(), new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException apiException) {
                // A non-null exception shows a PK error toast for its code. The click handler has
                // already dismissed the dialog by then.
                if (apiException != null) {
                    VideoPkErrorToast.showPkError(apiException.getCode());
                }
            }

            @Override
            public void onSuccess(Integer integer) {
                PkInvitedDialog.this.dismiss();
            }
        });
    }

    /**
     * 拒绝pk邀请
     */
    private void refundVideoPkInvite() {
        RoomRequest.refundVideoPkInvite(message.getRequestNumber(), message.getUserId(), new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException apiException) {
            }

            @Override
            public void onSuccess(Integer integer) {
                // The check avoids dismissing again when the refuse came from a click or timer
                // path that has already closed the dialog.
                if (isShowing())
                    dismiss();
            }
        });
    }
}
