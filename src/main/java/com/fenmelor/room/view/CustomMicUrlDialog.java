/*
 * Shows a bottom dialog for setting a paid custom image on a mic seat, or restoring the default
 * image. Choosing a photo starts a circular crop flow with this dialog as its callback.
 * selectSuccess then asks for confirmation at the "MIC_URL" price and uploads the file. The
 * checkbox is read when each request is sent and again in the reset success callback; it picks one
 * seat or all seats.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.io.File;

/**
 * Implements the crop callback, so selectSuccess and selectFailed are called with the picked and
 * cropped file.
 */
public class CustomMicUrlDialog extends BaseBottomEnterDialog implements UCropEntity.OnUcropInteface {

    private Context context;
    private int micNum;
    /**
     * Image price loaded from the "MIC_URL" preference in initView(), then shown in the title and
     * the confirmation.
     */
    int price;
    private TextView mTvTitle;
    private CheckBox mCbCheck;
    private TextView mTvChosePhoto;
    private TextView mTvDefault;

    public CustomMicUrlDialog(@NonNull Context context, int num) {
        super(context);
        this.micNum = num;
        this.context = context;
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_bottom_custom_mic_url;
    }

    private void initView() {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        price = SPUtils.getInstance().getInt("MIC_URL");
        // The price is turned into a string before formatting here, while selectSuccess passes the
        // int directly.
        mTvTitle.setText(ResourceHelper.format(ResourceHelper.getString(R.string.set_mic_img_prise),String.valueOf(price)));
        mCbCheck = rootView.findViewById(R.id.cb_check);

        mTvChosePhoto = rootView.findViewById(R.id.tv_chose_photo);
        mTvDefault = rootView.findViewById(R.id.tv_default);
        // The crop builder asks for storage read permission, crops to a circle, and tags the
        // request with from-type 19011. The dialog closes right after the flow starts, but this
        // object still receives the result.
        RxViewUtils.setOnClickListeners(mTvChosePhoto, view -> {
            UCropEntity.Builder builder = UCropEntity.Builder.create(getContext());
            builder.putPermission("android.permission.READ_EXTERNAL_STORAGE");
            builder.fromType = 19011;
            builder.isNeedCrop = true;
            builder.isCircle = true;
            builder.build().start(CustomMicUrlDialog.this);
            CustomMicUrlDialog.this.dismiss();
        });
        RxViewUtils.setOnClickListeners(mTvDefault, view -> {
            // when checked, the default image is restored for all mics (mic 0)
            RoomRequest.clearMicImage(mCbCheck.isChecked()?0:micNum, AudioRoomManager.getInstance().getRoomId(), new RequestCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    ToastUtils.showLong(R.string.success);
                    // The local image is reset with the checkbox state and the seat number. The
                    // checkbox is read again at this point, so its state at response time is what
                    // gets applied.
                    AudioRoomManager.getInstance().setMicImg(mCbCheck.isChecked(),micNum, "");
                }

                @Override
                public void onError(ApiException e) {
                }
            });
            // Closes without waiting for the reset response, and failures are ignored.
            dismiss();
        });

    }

    @Override
    protected void initViews(Context context) {
        initView();
    }

    @Override
    public void selectSuccess(File file) {
        // Skips everything when the returned file is not on disk, so nothing is charged for a
        // missing crop.
        if (file.exists()) {
            new TwoButtonDialog(context).setContent(ResourceHelper.format(R.string.set_mic_img_prise,price)).setSure(R.string.sure, () -> {
                // Uploads the file with the room id, seat number and all-seats flag. Unlike the
                // name dialog, a success here updates only the balance, not any local mic image.
                RoomRequest.customMicImage(AudioRoomManager.getInstance().getRoomId(), micNum, mCbCheck.isChecked(), file, new UploadCallback<SendGiftResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // 70001: balance is not enough, offer to recharge
                        if (e.getCode() == 70001) {
                            // Offers a route to the "my_wallet" screen when the balance is too
                            // low; the cancel button only closes the prompt.
                            new TwoButtonDialog(CustomMicUrlDialog.this.getContext()).setTitle(ResourceHelper.getString(R.string.balance_less)).setSure(R.string.to_recharge, () -> {
                                DidoRouter.getInstance().build("my_wallet").navigation(CustomMicUrlDialog.this.getContext());
                            }).setCancel(R.string.cancel, null).show();
                        } else {
                            ToastUtils.showShort(R.string.request_fail);
                        }
                    }

                    @Override
                    public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                        UserManager.getInstance().setBalance(sendGiftResultBean);
                        ToastUtils.showShort(R.string.custom_mic_image_success);
                    }
                });
            }).setCancel(R.string.cancel, null).show();
        }
    }

    @Override
    public void selectFailed(Throwable throwable) {

    }
}
