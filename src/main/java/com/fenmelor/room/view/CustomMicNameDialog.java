/*
 * Shows a bottom dialog where the user enters a paid custom name for one mic seat, or clears the
 * current one. The price shown comes from the "MIC_NAME" preference and is read when the views are
 * set up. Confirming a non-empty name opens a second confirmation dialog, and only its sure button
 * calls buy(). buy() sends the paid request and, on success, updates the balance and the room's
 * stored mic name. Clearing sends its own request and writes an empty name on success.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

public class CustomMicNameDialog extends BaseBottomEnterDialog {

    /**
     * Bound in initView(); the sure handler reads its text when clicked.
     */
    private EditText mEtName;
    private Context context;
    private int micNum;
    /**
     * Cost read from preferences in initView(), used in the title and the confirmation text.
     */
    private int price;
    private String name;

    public CustomMicNameDialog(@NonNull Context context, int num, String name) {
        super(context);
        this.micNum = num;
        this.name = name;
        this.context = context;
        // Prefills the input with the current name only when the field is already bound and a name
        // was given; otherwise the input keeps its layout text.
        if (mEtName != null && !TextUtils.isEmpty(name)){
            mEtName.setText(name);
        }
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_bottom_custom_mic_name;
    }

    /**
     * Sends the chosen name for the seat in the current room. Results arrive through the callback
     * after this dialog has been dismissed, so prompts use the dialog's context.
     */
    private void buy(String s, int micNum) {
        RoomRequest.customMicName(s, micNum, AudioRoomManager.getInstance().getRoomId(), new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onError(ApiException e) {
                // 70001: balance is not enough, offer to recharge
                if (e.getCode() == 70001) {
                    new TwoButtonDialog(CustomMicNameDialog.this.getContext()).setTitle(ResourceHelper.getString(R.string.balance_less)).setSure(R.string.to_recharge, () -> {
                        DidoRouter.getInstance().build("my_wallet").navigation(CustomMicNameDialog.this.getContext());
                    }).setCancel(R.string.cancel, null).show();
                } else {
                    ToastUtils.showShort(R.string.request_fail);
                }
            }

            @Override
            public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                // Takes the updated balance from the response, so the wallet figure matches the
                // server after the charge.
                UserManager.getInstance().setBalance(sendGiftResultBean);
                ToastUtils.showLong(R.string.success);
                // Writes the local mic name only after the server accepts it, so a failed purchase
                // leaves the seat's name unchanged.
                AudioRoomManager.getInstance().setMicName(micNum,s);
            }
        });

    }

    private void initView() {
        TextView mTvTitle = rootView.findViewById(R.id.tv_title);
        TextView mTvClear = rootView.findViewById(R.id.tv_clear);
        mEtName = rootView.findViewById(R.id.et_mic_name);
        TextView mTvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView mTvSure = rootView.findViewById(R.id.tv_sure);
        // Preference key "MIC_NAME" holds the name price that is shown to the user.
        price = SPUtils.getInstance().getInt("MIC_NAME");
        mTvTitle.setText(ResourceHelper.format(ResourceHelper.getString(R.string.set_mic_name_prise), price));

        RxViewUtils.setOnClickListeners(mTvCancel, view -> {
            dismiss();
        });
        RxViewUtils.setOnClickListeners(mTvClear, view -> {
            // The request is sent and the dialog closes at once, without waiting for the result;
            // errors are ignored.
            RoomRequest.clearMicName(micNum, AudioRoomManager.getInstance().getRoomId(), new RequestCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    ToastUtils.showLong(R.string.success);
                    // An empty string marks the seat as having no custom name.
                    AudioRoomManager.getInstance().setMicName(micNum,"");
                }

                @Override
                public void onError(ApiException e) {
                }
            });
            dismiss();
        });
        RxViewUtils.setOnClickListeners(mTvSure, view -> {
            // Surrounding spaces are dropped, so input such as "  " counts as empty and no
            // confirmation is shown.
            String trim = mEtName.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                new TwoButtonDialog(context).setContent(ResourceHelper.format(R.string.set_mic_name_prise, price)).setSure(R.string.sure, () -> {
                    buy(trim, micNum);
                }).setCancel(R.string.cancel, null).show();
            }
            // Runs whether or not a name was entered, so the bottom dialog closes while the
            // confirmation dialog stays open.
            dismiss();
        });
    }

    @Override
    protected void initViews(Context context) {
        initView();
    }
}
