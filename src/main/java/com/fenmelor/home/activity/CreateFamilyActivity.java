/*
 * Runs the form for creating a family: the user picks a cropped logo, edits the name and the
 * declaration on a separate input screen, and chooses a join type before submitting through
 * FamilyViewModel. Click listeners are wired in initView, and edited text comes back through
 * onActivityResult, where request codes 2001 and 2002 route it into the familyName and
 * familyDeclaration fields. submitFamily checks those fields and logoFile, then shows a loading
 * dialog and calls createFamily. Two observers handle the outcome. On success the new family is
 * attached to the cached user, that user is posted to userLiveData, NewFamilyActivity opens and
 * this screen closes; error code 70001 offers a route to the wallet.
 */
package com.fenmelor.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.databinding.ActivityCreateFamilyBinding;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.EditInputActivity;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.io.File;

/**
 * 创建家族
 */
public class CreateFamilyActivity extends BaseVMActivity<FamilyViewModel, ActivityCreateFamilyBinding> {

    /**
     * Only selectSuccess sets this, and only with a non-null file; submitFamily refuses to send
     * while it is still null.
     */
    private File logoFile;

    /**
     * Starts empty rather than null so the trim check in submitFamily works before any edit; only
     * the 2001 result replaces it.
     */
    private String familyName = "";

    /**
     * Same rule as familyName, filled only by the 2002 result.
     */
    private String familyDeclaration = "";

    /**
     * Index into joinTypes, sent unchanged to createFamily; 0 (the first option) unless the dialog
     * picks another.
     */
    private int joinType = 0;
    /**
     * Built once when the class loads; its order defines what joinType 0 and 1 mean, because the
     * dialog adds the items in this order.
     */
    private static final String[] joinTypes = {ResourceHelper.getString(R.string.join_type_free), ResourceHelper.getString(R.string.join_type_apply)};

    @Override
    protected void initData(@Nullable Bundle bundle) {

    }

    /**
     * Views and listeners are set up before the observers start.
     */
    @Override
    protected void processLogic() {
        initView();
        observeViewModel();
    }

    private void initView() {
        binding.toolBar.setTitle(getString(R.string.create_a_family));
        binding.toolBar.setBackIcon(R.drawable.ic_back);
        //添加头像
        RxViewUtils.setOnClickListeners(binding.hintText, this::pickLogo);

        //主题
        RxViewUtils.setOnClickListeners(binding.bottomLayout, this::editFamilyName);

        //简介
        RxViewUtils.setOnClickListeners(binding.topLayout, this::editDeclaration);

        //加入类型
        RxViewUtils.setOnClickListeners(binding.actionText, this::showJoinTypeDialog);

        //提交
        RxViewUtils.setOnClickListeners(binding.clickLayout, this::submitFamily);

        // The creation cost is read from the "CREATE_FAMILY" preference and only displayed here;
        // it is not checked before submitting.
        int createFamilyCoins = SPUtils.getInstance().getInt("CREATE_FAMILY");

        binding.coinText.setNum(createFamilyCoins);
    }

    private void editDeclaration(View view) {
        // While the view still shows the please_edit placeholder, an empty string is passed so the
        // input screen opens blank; otherwise the current declaration is prefilled. Request code
        // 2002 sends the result to the declaration branch of onActivityResult.
        String declaration = getString(R.string.please_edit).equals(binding.titleText.getText().toString()) ? "" : binding.titleText.getText().toString();
        EditInputActivity.Companion.router(this, declaration, 2002);
    }


    private void editFamilyName(View view) {
        // titleText holds the declaration and subtitleText holds the name, so this reads
        // subtitleText and uses request code 2001.
        String familyName = getString(R.string.please_edit).equals(binding.subtitleText.getText().toString()) ? "" : binding.subtitleText.getText().toString();
        EditInputActivity.Companion.router(this, familyName, 2001);
    }


    private void pickLogo(View view) {
        UCropEntity.Builder builder = UCropEntity.Builder.create(this);
        // The photo source dialog appears only after the camera and storage permissions succeed.
        builder.putPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).build().start(new UCropEntity.OnPermission() {
            @Override
            public void permissionSuccess() {
                showPickPhotoDialog(builder);
            }

            @Override
            public void permissionFailed(Throwable throwable) {

            }
        });
    }

    private void showPickPhotoDialog(UCropEntity.Builder builder) {
        // A null builder is replaced with a fresh one, so this method also works without the
        // permission builder.
        if (builder == null) {
            builder = UCropEntity.Builder.create(this);
        }
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.addItem(getString(R.string.camera));
        bottomDialog.addItem(getString(R.string.photo));
        // An effectively final copy, so the anonymous callback can capture the builder.
        UCropEntity.Builder finalBuilder = builder;
        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog dialog, int position) {
                // Position 0 is the first item added (camera); any other position selects the
                // gallery source value that UCropEntity reads.
                if (position == 0) {
                    //拍照
                    finalBuilder.fromType = 19022;
                } else {
                    //相册
                    finalBuilder.fromType = 19011;
                }
                // Cropping is switched on for both sources before the picker starts.
                finalBuilder.isNeedCrop = true;
                finalBuilder.build().start(new UCropEntity.OnUcropInteface() {
                    @Override
                    public void selectSuccess(File file) {
                        // Only a non-null file replaces logoFile and the preview, so an earlier
                        // pick survives a pick that returns nothing.
                        if (file != null) {
                            LogUtils.iTag("mydata", "file:" + file.getAbsolutePath());
                            logoFile = file;
                            ImageUtil.displayStaticImage(binding.imageView, file);
                        }
                    }

                    @Override
                    public void selectFailed(Throwable throwable) {

                    }
                });
                // The dialog closes as soon as the picker starts, without waiting for its result.
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    private void showJoinTypeDialog(View view) {
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.addItem(joinTypes[0]);
        bottomDialog.addItem(joinTypes[1]);
        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {

            @Override
            public void onClickCallback(BottomDialog dialog, int position) {
                // The dialog position is stored directly because the items were added in joinTypes
                // order; for example, tapping the second item stores 1 and shows joinTypes[1].
                joinType = position;
                binding.descriptionText.setText(joinTypes[position]);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_family;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or a result with no data is ignored, so the fields keep their previous
        // values.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2001:
                    // The field is what submitFamily sends, and the text view only mirrors it.
                    familyName = data.getStringExtra("text");
                    binding.subtitleText.setText(familyName);
                    break;
                case 2002:
                    familyDeclaration = data.getStringExtra("text");
                    binding.titleText.setText(familyDeclaration);
                    break;

            }
        }
    }

    private void submitFamily(View view) {
        // Checks run in the order name, logo, declaration; the first that fails shows its toast
        // and stops. Whitespace-only text counts as empty because of trim.
        if (TextUtils.isEmpty(familyName.trim())) {
            ToastUtils.showShort(getString(R.string.create_a_family_tip));
            return;
        }

        if (logoFile == null) {
            ToastUtils.showShort(getString(R.string.create_a_family_no_pic_tip));
            return;
        }

        if (TextUtils.isEmpty(familyDeclaration.trim())) {
            ToastUtils.showShort(getString(R.string.create_a_family_no_declartion_tip));
            return;
        }
        // The loading dialog is dismissed in the familyInfo observer.
        LoadingDialog.getInstance(this).show();
        mViewModel.createFamily(logoFile, familyName, familyDeclaration, joinType);
    }

    private void observeViewModel() {

        mViewModel.familyInfo.observe(this, new Observer<FamilyBean>() {
            @Override
            public void onChanged(FamilyBean familyBean) {
                // The dialog is dismissed before the null checks, so it closes even when the
                // result is not used.
                LoadingDialog.getInstance(CreateFamilyActivity.this).dismiss();
                UserBean userBean = UserManager.getInstance().getUserBean();
                // The screen stays open unless both the returned family and the cached user exist.
                if (familyBean != null && userBean != null) {
                    ToastUtils.showShort(getString(R.string.create_a_family_finfish));
                    // The returned bean is filled from the current user: the user's head picture,
                    // a member count of 1 and the surfing value parsed from a String.
                    familyBean.setHeadPicUrl(userBean.getHeadPicUrl());
                    familyBean.setUserCount(1);
                    // A non-numeric surfing value is caught and printed, leaving that field unset
                    // without blocking navigation.
                    try {
                        if (userBean.getSurfing() != null) {
                            familyBean.setSurfing(Integer.parseInt(userBean.getSurfing()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // postValue notifies userLiveData observers, such as Family2Activity, which
                    // rebuilds its pager with the new family.
                    UserManager.getInstance().getUserBean().setFamilyBean(familyBean);
                    UserManager.getInstance().userLiveData.postValue(userBean);
                    NewFamilyActivity.launch(CreateFamilyActivity.this, familyBean);
                    finish();
                }
            }
        });

        mViewModel.lastError.observe(this, new Observer<ApiException>() {
            @Override
            public void onChanged(ApiException apiException) {
                if (apiException != null) {
                    // Code 70001 is the only error handled here, and other errors show nothing.
                    // The dialog's confirm button opens the "my_wallet" route, and its cancel
                    // button has no listener.
                    if (apiException.getCode() == 70001) {
                        new TwoButtonDialog(CreateFamilyActivity.this)
                                .setContent(getString(R.string.balance_less))
                                .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                    @Override
                                    public void clickListener() {
                                        DidoRouter.getInstance().build("my_wallet").navigation(CreateFamilyActivity.this);
                                    }
                                })
                                .setCancel(R.string.cancel, null)
                                .show();
                    }
                }
            }
        });
    }
}
