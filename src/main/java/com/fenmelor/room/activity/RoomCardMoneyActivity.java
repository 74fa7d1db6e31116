/*
 * Edits the membership cost of the current room. The field is prefilled from the room's stored
 * member info, and save is enabled only while the field has text. A valid number is sent to the
 * server; on success it is copied into AudioRoomManager and the screen closes. Both the room id
 * and the room info come from AudioRoomManager's current room.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;

public class RoomCardMoneyActivity extends BaseActivity {

    private BaseToolBar mToolbar;
    private EditText mEtInput;
    private TextView mTvJoinMemberNum;
    private TextView mIvSaveButton;

    // 跳转方法
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, RoomCardMoneyActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mEtInput = findViewById(R.id.et_input);

        mTvJoinMemberNum = findViewById(R.id.tv_join_member_num);
        mIvSaveButton = findViewById(R.id.iv_save_button);
        mIvSaveButton.setEnabled(false);
        mToolbar.setTitle(R.string.member_money);

        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();

        if (roomInfoBean != null) {
            RoomInfoBean.MemberBean beans = roomInfoBean.getMemberBean();
            if (beans != null) {
                int cost = beans.getCost();

                // A cost of 0 leaves the field empty rather than showing 0.
                if (cost != 0) {
                    mEtInput.setText(String.valueOf(cost));
                }
            }
        }


        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save button tracks emptiness only; range and format are checked on click.
                if (s == null) return;

                boolean isEmpty = TextUtils.isEmpty(s.toString());
                mIvSaveButton.setEnabled(!isEmpty);
            }
        });

        RxViewUtils.setOnClickListeners(mIvSaveButton, v -> {
            String s = mEtInput.getText().toString();

            try {
                // Non-numeric or out-of-int-range text, such as "12a" or "9999999999", throws
                // NumberFormatException, which the catch below turns into the same format-error
                // toast.
                int value = Integer.valueOf(s);

                // The accepted range is 0 to 1000 inclusive: 1000 is sent, while 1001 and -1 are
                // rejected without a request.
                if (value < 0 || value > 1000) {
                    ToastUtils.showShort(R.string.num_format_error);
                    return;
                }
                // The original string, not the parsed int, is what gets sent, so input like "007"
                // reaches the server as typed.
                RoomRequest.setMemberCost(AudioRoomManager.getInstance().getRoomId(), s, new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(R.string.request_fail);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // s has already parsed once above, so parsing it again here succeeds. The
                        // local room state is updated only after the server accepts the new cost.
                        AudioRoomManager.getInstance().setRoomMemberMoney(Integer.valueOf(s));
                        finish();
                        ToastUtils.showShort(R.string.success);
                    }
                });
            } catch (Exception e) {
                ToastUtils.showShort(R.string.num_format_error);
            }

        });

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_money;
    }
}
