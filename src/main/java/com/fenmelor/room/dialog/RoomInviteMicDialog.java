/*
 * Bottom dialog that asks the user to accept or refuse an invitation to take a mic seat. initViews
 * binds the views and registers this class as the click Consumer for both buttons. showDialog
 * stores the RoomInviteMicMessage, shows the inviter's name and head and opens the dialog, so it
 * must be called after the views are bound. In accept, confirming checks the RECORD_AUDIO
 * permission and then asks AudioRoomManager to take the invited mic number, while cancelling sends
 * refuseUpMic with the current user id and the message's user and room ids.
 */
package com.fenmelor.room.dialog;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.room.R;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomInviteMicMessage;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.NiceImageView;

import io.reactivex.functions.Consumer;

public class RoomInviteMicDialog extends BaseBottomEnterDialog implements Consumer<View> {

    private TextView mTvSureButton, mIdTvCancel;
    private TextView mTvUserName;
    private NiceImageView mIvUserHeadPic;
    /**
     * Set only in showDialog; clicks are ignored until it is set.
     */
    private RoomInviteMicMessage message;

    public RoomInviteMicDialog(@NonNull final Context context) {
        super(context);
    }

    public RoomInviteMicDialog(@NonNull final Context context, final int themeResId) {
        super(context, themeResId);
    }

    public RoomInviteMicDialog(@NonNull final Context context, final boolean cancelable) {
        super(context, cancelable);
    }

    public RoomInviteMicDialog(@NonNull final Context context, final boolean cancelable, final int themeResId) {
        super(context, cancelable, themeResId);
    }

    /**
     * Both buttons share one consumer, and accept tells them apart by view id.
     */
    private void initView(View view) {

        mIvUserHeadPic = view.findViewById(R.id.ivUserHeadPic);
        mTvUserName = view.findViewById(R.id.id_tv_name);
        mTvSureButton = view.findViewById(2131365654);
        mIdTvCancel = view.findViewById(R.id.id_tv_cancel);
        RxViewUtils.setOnClickListeners(mTvSureButton, this);
        RxViewUtils.setOnClickListeners(mIdTvCancel, this);

    }

    @Override
    protected void initViews(Context mContext) {
        initView(rootView);
    }

    @Override
    protected int layoutResId() {
        return 2131558732;
    }

    public void showDialog(RoomInviteMicMessage message) {
        this.message = message;
        String userName = message.getNickName();
        String headPic = message.getHeadPic();

        mTvUserName.setText(userName);
        ImageUtil.displayStaticImage(getContext(), mIvUserHeadPic, UrlManager.getRealHeadPath(headPic));

        show();
    }

    @Override
    public void accept(final View v) throws Exception {
        if (this.message == null) {
            return;
        }
        // The dialog closes on either button before any work is done; the cancel branch calls
        // dismiss again.
        dismiss();
        int id = v.getId();
        // Any id other than the cancel and confirm buttons falls through with no action.
        if (id != R.id.id_tv_cancel) {
            if (id == 2131365654) {

                //检测麦克风权限
                UCropEntity.Builder.create(getContext())
                        .putPermission(Manifest.permission.RECORD_AUDIO)
                        .build()
                        .start(new UCropEntity.OnPermission() {
                            @Override
                            public void permissionSuccess() {
                                //上麦
                                AudioRoomManager.getInstance().upMic(message.micNumber, true, true);

                            }

                            @Override
                            public void permissionFailed(Throwable t) {

                            }
                        });
            }
        } else {
            dismiss();
            long userId=UserManager.getInstance().getUserId();
            // The invite message is used through its RoomContentMessage type to read userId and
            // roomId.
            RoomContentMessage m=  message;
            // The refusal request is sent without a callback, so its result is not checked.
            RoomRequest.refuseUpMic(userId,m.userId,m.roomId);
        }
    }
}
