/*
 * Lets the user pick an image as a custom room background and buy it. Tapping the add button opens
 * the UCropEntity picker, which calls back into selectSuccess or selectFailed. The chosen file is
 * kept in bgFile, where null means nothing is selected, and changeUi redraws the screen from it.
 * Tapping buy asks for confirmation and then calls customBg on the view model. The codeResult
 * observer then closes the screen, offers the wallet or shows a toast. The price is fetched only
 * for users whose noble level is below 4.
 */
package com.fenmelor.room.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.CustomRoomBgViewModel;
import com.lee.module_base.api.bean.staticbean.PricesBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.io.File;

import io.reactivex.functions.Consumer;

public class CustomRoomBgActivity extends BaseMVVMActivity<CustomRoomBgViewModel> implements Consumer<View>, UCropEntity.OnUcropInteface {

    private FrameLayout mFlBuyView;
    private TextView mTvBuy;
    private ImageView mIvAddButton;
    private BaseToolBar mToolbar;
    private ImageView mIvBackground;

    private File bgFile;
    /**
     * Gold price from priseLiveData. It stays 0 until a price arrives, so users who never load a
     * price see 0 in the purchase dialog.
     */
    private int priseCount = 0;

    /**
     * Runs once from processLogic. It routes clicks to accept and attaches every view-model and
     * user observer to this activity's lifecycle.
     */
    private void initView() {
        mIvBackground = findViewById(R.id.iv_background);
        mIvAddButton = findViewById(R.id.iv_add_button);
        mFlBuyView = findViewById(R.id.fl_buy);
        mTvBuy = findViewById(R.id.tv_buy);

        RxViewUtils.setOnClickListeners(mIvAddButton, this);
        RxViewUtils.setOnClickListeners(mFlBuyView, this);
        mToolbar = this.findViewById(R.id.toolbar);


        ((CustomRoomBgViewModel) mViewModel).codeResult.observe(this, integer -> {
            // 70001: balance is not enough
            if (integer == 70001) {
                // On the balance error, the sure button sends the user to the wallet route and the
                // cancel button only closes the dialog.
                new TwoButtonDialog(this).setTitle(getString(R.string.balance_less)).setSure(R.string.to_recharge, () -> {
                    DidoRouter.getInstance().build("my_wallet").navigation(this);
                }).setCancel(R.string.cancel, null).show();
            } else if (integer == 0) {
                // Code 0 means the purchase succeeded, so the screen closes.
                finish();
            } else {
                ToastUtils.showShort(R.string.request_fail);
            }
        });

        ((CustomRoomBgViewModel) mViewModel).priseLiveData.observe(this, bean -> {
            // Null beans are ignored, so the buy text and priseCount keep their previous values.
            if (bean != null) {
                priseCount = bean.getGoldPrice();
                int day = bean.getValidityDay();
                mTvBuy.setText(ResourceHelper.format(
                                ResourceHelper.getString(R.string.bg_price_and_day),
                                String.valueOf(priseCount), String.valueOf(day)
                        )
                );
            }
        });

        ((CustomRoomBgViewModel) mViewModel).loadState.observe(this, integer -> {
            // State 1 shows the shared loading dialog, and any other value dismisses it.
            if (integer == 1) {
                LoadingDialog.getInstance(this).show();
            } else {
                LoadingDialog.getInstance(this).dismiss();
            }
        });

        // Asks for a fresh noble level before observing, so the observer below can choose between
        // the paid and free display.
        UserManager.getInstance().loadUserNobel();
        UserManager.getInstance().nobleLevelLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtils.i("noble", "-------> 获取用户贵族等级 = "+integer);
                // Level 3, for example, calls loadPrice, and the price observer then fills the buy
                // text. Level 4 or higher shows the free text instead, and priseCount stays 0.
                if (integer < 4) {
                    mViewModel.loadPrice();
                } else {
                    mTvBuy.setText(getString(R.string.text_noble_free));
                }
            }
        });
    }

    /**
     * Starts the screen with no extras, so it always opens with nothing selected.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, CustomRoomBgActivity.class);
        context.startActivity(intent);
    }

    /**
     * Keeps the back icon, the buy button background and the preview visibility in step with
     * bgFile. It is called after a selection and after back clears one.
     */
    public void changeUi() {
        if (bgFile == null) {
            mToolbar.setBackIcon(R.drawable.icon_title_bar_back);
            mFlBuyView.setBackgroundResource(2131233853);
            mIvBackground.setVisibility(View.GONE);
        } else {
            mToolbar.setBackIcon(R.drawable.icon_room_setting_cancle);
            mIvBackground.setVisibility(View.VISIBLE);
            mFlBuyView.setBackgroundResource(2131233776);
        }

    }


    @Override
    public void onBackPressed() {
        // With a selection, back only clears it and restores the empty layout, so a second press
        // is needed to leave.
        if (bgFile == null) {
            super.onBackPressed();
        } else {
            bgFile = null;
            changeUi();
        }
    }


    @Override
    protected void processLogic() {
        initView();
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    public void selectSuccess(File file) {
        mToolbar.setBackIcon(R.drawable.icon_room_setting_cancle);
        // bgFile must be set before changeUi, because changeUi branches on it.
        bgFile = file;
        ImageUtil.displayStaticImage(mIvBackground, bgFile);
        changeUi();
    }

    /**
     * Failures are ignored, so the previous selection and UI remain.
     */
    @Override
    public void selectFailed(Throwable throwable) {

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_add_button:
                // Requests camera and storage permissions and turns cropping off. The picked file
                // then reaches selectSuccess on this activity uncropped.
                UCropEntity.Builder builder = UCropEntity.Builder.create(view.getContext());
                builder.putPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.fromType = 19035;
                builder.isNeedCrop = false;
                builder.build().start(this);
                break;
            case R.id.fl_buy:
                // Buy does nothing until an image is selected.
                if (bgFile != null) {
                    // This check is case-sensitive on the end of the path, so only paths ending
                    // exactly in "gif" are rejected.
                    if (bgFile.getAbsolutePath().endsWith("gif")) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_gif_not_support));
                        return;
                    }
                    new TwoButtonDialog(this)
                            .setContent(ResourceHelper.format(
                                    ResourceHelper.getString(R.string.is_you_buy_background), String.valueOf(priseCount)))
                            .setCancel(R.string.cancel, null)
                            .setSure(R.string.sure, () -> {
                                // The upload starts only after confirmation, and its result comes
                                // back through codeResult.
                                mViewModel.customBg(bgFile);
                            }).show();
                }
                break;

            default:
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558447;
    }
}
