/*
 * Sets the current room's custom member-card title. The field starts with the room's current
 * title, a preview label mirrors the text as it is typed, and save sends the trimmed text to the
 * server. On success the new name is stored in AudioRoomManager and the screen closes. Error code
 * 70001 brings up a dialog offering to open the wallet; any other error shows a failure toast. A
 * stored gold price, when non-zero, is shown next to the title.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

public class RoomCustomCardActivity extends BaseActivity {

    private BaseToolBar mToolbar;
    private ImageView mIvCardLevel;
    private TextView mTvMemberCardName;
    private EditText mEtInput;
    private ImageView mIvSaveButton;
    private TextView tv_custom_member_title;
    // 跳转方法
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, RoomCustomCardActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mIvCardLevel = findViewById(R.id.iv_card_level);
        mTvMemberCardName = findViewById(R.id.tv_member_card_name);
        tv_custom_member_title = findViewById(R.id.tv_custom_member_title);
        mEtInput = findViewById(R.id.et_input);
        mIvSaveButton = findViewById(R.id.iv_save_button);
        // Save starts disabled and is enabled only by the text watcher.
        mIvSaveButton.setEnabled(false);
        mToolbar.setTitle(R.string.member_card);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the preview with INVISIBLE, which keeps its space in the
                // layout, and disables save. Otherwise the preview shows the raw, untrimmed text.
                if (s == null) return;
                String text = s.toString();
                boolean isEmpty = TextUtils.isEmpty(text);
                if (isEmpty) {
                    mTvMemberCardName.setVisibility(View.INVISIBLE);
                } else {
                    mTvMemberCardName.setVisibility(View.VISIBLE);
                    mTvMemberCardName.setText(text);
                }
                mIvSaveButton.setEnabled(!isEmpty);
            }
        });

        // The watcher is attached before this prefill, so an existing title immediately fills the
        // preview and enables save.
        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();

        if (roomInfoBean != null) {
            RoomInfoBean.MemberBean beans = roomInfoBean.getMemberBean();
            if (beans != null) {
                mEtInput.setText(beans.getMemberTitle());
            }
        }

        RxViewUtils.setOnClickListeners(mIvSaveButton,v -> {
            // The text is trimmed before the check, so whitespace-only input such as "   " gets
            // past the button's enabled state but is rejected here with the empty-content toast.
            String s = mEtInput.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                RoomRequest.setMemberTitle(AudioRoomManager.getInstance().getRoomId(), s, new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // 70001 is the one error code with its own handling: the confirm button
                        // routes to the wallet screen, and the cancel button gets no listener.
                        if(e.getCode() == 70001){
                            new TwoButtonDialog(RoomCustomCardActivity.this)
                                    .setContent(getString(R.string.balance_less))
                                    .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                        @Override
                                        public void clickListener() {
                                            DidoRouter.getInstance().build("my_wallet").navigation(RoomCustomCardActivity.this);
                                        }

                                    })
                                    .setCancel(R.string.cancel,null).show();
                        }else{
                            ToastUtils.showShort(R.string.request_fail);
                        }

                    }

                    @Override
                    public void onSuccess(String result) {

                        // The trimmed title is what the server received, so the same value is
                        // stored locally.
                        AudioRoomManager.getInstance().setMemberCardName(s);
                        ToastUtils.showShort(R.string.success);
                        finish();
                    }
                });
            }else{
                ToastUtils.showShort(R.string.content_not_null);
            }

        });

        // A value of 0 leaves the title label as it is. Otherwise the label reads, for example,
        // "X50" for a price of 50.
        int goldPrice = SPUtils.getInstance().getInt("CUSTOM_MEMBER");
        if(goldPrice != 0){
            tv_custom_member_title.setText(ResourceHelper.format("X%d", new Object[]{Integer.valueOf(goldPrice)}));
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_card;
    }
}
