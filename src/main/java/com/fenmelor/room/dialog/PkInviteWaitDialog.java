/*
 * Waiting dialog shown while a PK invite is pending. It closes when its own button is pressed,
 * when a server cancel of the invite succeeds, or when an EventBus event reports that the invite
 * was agreed, refused or expired. It registers with EventBus when attached to a window and
 * unregisters when detached, so those events reach it only while it is on screen. A successful
 * cancel also posts LocalHostCancelPKInviteEvent for other listeners.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.base.AgreeVideoPkInviteEvent;
import com.fenmelor.base.LocalHostCancelPKInviteEvent;
import com.fenmelor.base.RefundVideoPkInviteEvent;
import com.fenmelor.base.VideoPkInviteRequestExpireEvent;
import com.fenmelor.room.R;
import com.fenmelor.util.VideoPkErrorToast;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.RxViewUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkInviteWaitDialog extends BaseBottomEnterDialog implements Consumer<View> {


    @Override
    protected int layoutResId() {
        return R.layout.dialog_pk_invite_wait;
    }

    private TextView mTvSureButton;
    private TextView mIdTvCancel;

    public PkInviteWaitDialog(@NonNull Context context) {
        super(context);
    }

    public PkInviteWaitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PkInviteWaitDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
    }

    public PkInviteWaitDialog(@NonNull Context context, boolean cancelable, int themeResId) {
        super(context, cancelable, themeResId);
    }

    @Override
    public void accept(View v) throws Exception {
        // Both buttons share this consumer and are told apart by view id; any other id is ignored.
        switch (v.getId()) {
//                主播-取消pk请求
            case R.id.id_tv_cancel: //取消PK请求
                cancelPkInvite();
                break;
            case R.id.btn_sure:
                dismiss();
                break;
        }
    }

//      取消 pk请求
    private void cancelPkInvite() {
        // On success the cancel is broadcast and the dialog closes. On failure the dialog stays
        // open and the error code is shown through VideoPkErrorToast.
        RoomRequest.getCancelUserVideoPkInvite(new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException error) {
                if (null != error) {
                    VideoPkErrorToast.showPkError(error.getCode());
                }
            }
            @Override
            public void onSuccess(Integer integer) {
                // Posted before dismiss, so listeners learn of the cancel even as the dialog is
                // closing.
                EventBus.getDefault().post(new LocalHostCancelPKInviteEvent());
                dismiss();
            }
        });
    }

    private void initView(View view) {
        mTvSureButton = view.findViewById(R.id.btn_sure);
        mIdTvCancel = view.findViewById(R.id.id_tv_cancel);
        // RxViewUtils routes both clicks into accept.
        RxViewUtils.setOnClickListeners(mTvSureButton, this);
        RxViewUtils.setOnClickListeners(mIdTvCancel, this);
    }
    public void showDialog() {
        show();
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    @Override
    protected void initViews(Context context) {
        // Outside taps cannot close it, so only the buttons or an invite event end the wait.
        setCanceledOnTouchOutside(false);
        initView(rootView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach come in pairs, which keeps registration balanced; EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
//       对方同意pk邀请
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedAgreeVideoPkInvite(AgreeVideoPkInviteEvent event) {
        // The isShowing check avoids dismissing a dialog that is already hidden.
        if (isShowing()) {
            dismiss();
        }
    }
//      对方拒绝pk邀请
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedRefundVideoPkInvite(RefundVideoPkInviteEvent event) {
        // Logs the refusal event under the VideoLivePK tag before closing.
        LogUtils.dTag("VideoLivePK", "主播发起的pk邀请被拒绝：" + event);
        if (isShowing()) {
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedVideoPkInviteRequestExpire(VideoPkInviteRequestExpireEvent event) {
        // An expired invite closes the dialog the same way as an agreed or refused one.
        if (isShowing()) {
            dismiss();
        }
    }
}
