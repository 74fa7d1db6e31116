/*
 * Bottom dialog with two buttons. btn_sure simply closes it, while id_tv_confirm sends a
 * join-blacklist request for the id given to showDialog. On success it notifies the optional
 * callback and then closes. Both buttons are routed through accept via RxViewUtils. Opening the
 * dialog with plain show instead of showDialog leaves mAnchorId at whatever it held before, 0 on
 * first use.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.RxViewUtils;

import io.reactivex.functions.Consumer;

public class PkDoNotDisturbSettingsDialog extends BaseBottomEnterDialog implements Consumer<View> {


    /**
     * Optional; null is allowed and simply skips the notification.
     */
    private ICallBack callBack;

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public interface ICallBack {

        /**
         * 对话框消失
         */
        void OnDismiss();
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_pk_do_not_disturb_settings;
    }

    public PkDoNotDisturbSettingsDialog(@NonNull Context context) {
        super(context);
    }

    public PkDoNotDisturbSettingsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PkDoNotDisturbSettingsDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
    }

    public PkDoNotDisturbSettingsDialog(@NonNull Context context, boolean cancelable, int themeResId) {
        super(context, cancelable, themeResId);
    }

    @Override
    public void accept(View v) throws Exception {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_sure:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                setJoinBlackList();
                break;
        }
    }



    @Override
    protected void initViews(Context context) {
        // Despite the local name, this is btn_sure, which only dismisses without a request.
        View mIdTvCancel = rootView.findViewById(R.id.btn_sure);
        View mIdTvConfirm = rootView.findViewById(R.id.id_tv_confirm);
        RxViewUtils.setOnClickListeners(mIdTvCancel, this);
        RxViewUtils.setOnClickListeners(mIdTvConfirm, this);
    }

    public void showDialog(long channelId) {
        // The channel id is what setJoinBlackList sends as mAnchorId.
        this.mAnchorId = channelId;
        show();
    }

    private long mAnchorId;

    private void setJoinBlackList() {
        RoomRequest.setJoinBlackList(mAnchorId, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                // The callback runs before the dialog closes.
                if (callBack != null) {
                    callBack.OnDismiss();
                }
                dismiss();
            }

            // On failure the dialog stays open and nothing is reported.
            @Override
            public void onError(ApiException error) {

            }
        });
    }

}
