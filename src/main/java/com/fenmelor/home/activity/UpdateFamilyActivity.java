/*
 * Shows a family's settings screen and lets the user edit the name, slogan, avatar and join type,
 * or leave or disband the family. The FamilyBean arrives as the "data" extra and fills the views
 * in initView, where click handlers are wired according to whether the user is leader, manager or
 * neither. Name and slogan edits go through FamilyEditActivity with request codes 2001 and 2002,
 * which come back in onActivityResult. Avatar and join type changes go through FamilyViewModel,
 * whose LiveData observers refresh the views and the cached UserBean in UserManager. Quitting or
 * disbanding clears the user's family, posts EDisbandSuccessBean on EventBus and finishes.
 */
package com.fenmelor.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.databinding.ActivityUpdateFamilyBinding;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.view.BigAvatarView;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.event.FamilyUserCountEvent;
import com.lee.module_base.api.bean.family.EDisbandSuccessBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.db.FamilyMessageDbHelper;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateFamilyActivity extends BaseVMActivity<FamilyViewModel, ActivityUpdateFamilyBinding> {

    /**
     * Hold the last text returned by FamilyEditActivity for the name (2001) and the slogan (2002);
     * they only feed the views and the cached FamilyBean.
     */
    private String newFamilyName = "";
    private String newSlogan = "";
    /**
     * Set to the position picked in showJoinTypeDialog, which matches an index into joinTypeNames.
     */
    private int joinType = 0;
    private FamilyBean family;
    /**
     * Filled in attachBaseContext: index 0 is the free-join label and index 1 the apply label.
     * Views index this array directly with getJoinType(), so a join type outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] joinTypeNames = new String[2];
    /**
     * Created on the first showBigAvatar call and reused after that; onKeyDown checks it to close
     * the enlarged avatar.
     */
    private BigAvatarView bigAvatarView;
    private File avatarFile;

    /**
     * Read once from the family in initView and never changed afterwards, so each userCountUpdate
     * subtracts from this starting count.
     */
    private int memberCount;

    /**
     * Confirming shows the loading dialog and asks the view model to disband. The disbandResult
     * observer handles the outcome: it dismisses the loading dialog and finishes. Cancel passes no
     * listener, so it only closes the dialog.
     */
    private void showDisbandDialog(View view) {
        TwoButtonDialog config = new TwoButtonDialog(this);
        config.setContent(getString(R.string.are_you_sure_disband_family))
                .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        LoadingDialog.getInstance(UpdateFamilyActivity.this).show();
                        mViewModel.disbandFamily(family.getFamily());
                    }
                })
                .setCancel(R.string.cancel, null);
        config.show();
    }

    /**
     * The family travels as a Serializable extra under "data", and initData reads it back under
     * the same key.
     */
    public static void start(Context context, FamilyBean family) {
        Intent intent = new Intent(context, UpdateFamilyActivity.class);
        intent.putExtra("data",family);
        context.startActivity(intent);
    }

    /**
     * Opens FamilyManagerActivity with 1; openJoinRequests opens the same screen with 2.
     */
    private void openMemberList(View view) {
        FamilyManagerActivity.start(this, family, 1);
    }

    private void openJoinRequests(View view) {
        FamilyManagerActivity.start(this, family, 2);
    }

    /**
     * Request code 2001 is the one onActivityResult matches to apply the returned family name.
     */
    private void editFamilyName(View view) {
        FamilyEditActivity.start(this, family, getString(R.string.family_name), 2001);
    }


    /**
     * Unlike disband, the quit result comes back through a callback passed here, not through a
     * LiveData observer.
     */
    private void showQuitFamilyDialog(View view) {
        TwoButtonDialog config = new TwoButtonDialog(this);
        config.setContent(getString(R.string.are_you_sure_out_family))
                .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        LoadingDialog.getInstance(UpdateFamilyActivity.this).show();
                        mViewModel.quitFamily(family.getFamily(), new RequestCallback<String>() {
                            @Override
                            public void onError(ApiException e) {
                                // On failure the view model reports the error and the loading
                                // dialog is closed, so the user stays on this screen.
                                mViewModel.handleError(e);
                                LoadingDialog.getInstance(UpdateFamilyActivity.this).dismiss();
                            }

                            @Override
                            public void onSuccess(String data) {
                                // On success the quit button is hidden, the family messages are
                                // deleted and the family is cleared from the cached user.
                                // Reposting the user bean notifies observers of userLiveData.
                                binding.textAction.setVisibility(View.GONE);
                                FamilyMessageDbHelper.deleteAllAsync();
                                UserBean userBean = UserManager.getInstance().getUserBean();
                                if (userBean != null) {
                                    userBean.setFamilyBean(null);
                                    UserManager.getInstance().userLiveData.postValue(userBean);
                                }
                                // Posts the same event as a disband, so subscribers handle leaving
                                // and disbanding in one way.
                                EventBus.getDefault().post(new EDisbandSuccessBean());
                                finish();
                                LoadingDialog.getInstance(UpdateFamilyActivity.this).dismiss();
                            }
                        });
                    }
                })
                .setCancel(R.string.cancel, null);
        config.show();
    }

    /**
     * Asks for camera and storage permissions first. When they are granted, the same builder goes
     * on to the camera/album picker. When they are refused, permissionFailed does nothing and no
     * picker opens.
     */
    private void pickAvatar(View view) {
        UCropEntity.Builder builder = UCropEntity.Builder.create(this);
        builder.putPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .build()
                .start(new UCropEntity.OnPermission() {
                    @Override
                    public void permissionSuccess() {
                        showPickPhotoDialog(builder);
                    }

                    @Override
                    public void permissionFailed(Throwable throwable) {
                    }
                });
    }


    /**
     * Writes the count in parentheses, for example 12 becomes "(12)".
     */
    private void setMemberCountText(int count) {
        binding.textLabelFour.setText("(" + count + ")");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_family;
    }

    /**
     * getString needs the resources of the attached base context, so the labels can only be read
     * after super.attachBaseContext.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        joinTypeNames[0] = getString(R.string.join_type_free);
        joinTypeNames[1] = getString(R.string.join_type_apply);
    }

    /**
     * initView reads family without a null check, so it depends on this extra being present.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        family = (FamilyBean) getIntent().getSerializableExtra("data");
    }

    /**
     * Registered once, at the end of initView.
     */
    private void initObserver() {
        mViewModel.familyInfo.observe(this, new Observer<FamilyBean>() {
            @Override
            public void onChanged(FamilyBean familyBean) {
                // A null emission changes nothing.
                if (familyBean == null) {
                    return;
                }
                // Patches the FamilyBean cached in UserManager in place: the join type and image
                // come from the server result, and the head picture comes from the user's own
                // profile. The user bean is then reposted so other screens see the change.
                FamilyBean newFamilyBean = UserManager.getInstance().getUserBean().getFamilyBean();
                if (newFamilyBean != null) {
                    newFamilyBean.setHeadPicUrl(UserManager.getInstance().getUserBean().getHeadPicUrl());
                    newFamilyBean.setJoinType(familyBean.getJoinType());
                    newFamilyBean.setFamilyImage(familyBean.getFamilyImage());
                }
                String headPath = UrlManager.getRealHeadPath(familyBean.getFamilyImage());
                ImageUtil.displayImage(UpdateFamilyActivity.this, binding.headImage, headPath, 0);
                // Shows the new join type label; this is how a change made in showJoinTypeDialog
                // reaches the view.
                binding.textLabelThree.setText(joinTypeNames[familyBean.getJoinType()]);
                UserManager.getInstance().userLiveData.postValue(UserManager.getInstance().getUserBean());
            }
        });
        // The string payload is ignored: any emission counts as a completed disband.
        mViewModel.disbandResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LoadingDialog.getInstance(UpdateFamilyActivity.this).dismiss();
                UserBean  userBean = UserManager.getInstance().getUserBean();
                if (userBean != null) {
                    userBean.setFamilyBean(null);
                    UserManager.getInstance().userLiveData.postValue(userBean);
                }
                EventBus.getDefault().post(new EDisbandSuccessBean());
                finish();
            }
        });
        // Drives the pending join-request badge. A null page or a total of 0 hides it. Totals
        // above 99 show "99+" (150 gives "99+"), and anything else shows the number (42 gives
        // "42").
        mViewModel.applyMemberPage.observe(UpdateFamilyActivity.this, new Observer<BaseListBean<FamilyMemberBean>>() {
            @Override
            public void onChanged(BaseListBean<FamilyMemberBean> familyMemberBeanBaseListBean) {
                if (familyMemberBeanBaseListBean == null || familyMemberBeanBaseListBean.getTotal() == 0) {
                    binding.textValueFour.setVisibility(View.GONE);
                } else {
                    binding.textValueFour.setVisibility(View.VISIBLE);
                    if (familyMemberBeanBaseListBean.getTotal() > 99) {
                        binding.textValueFour.setText("99+");
                    } else {
                        binding.textValueFour.setText(String.valueOf(familyMemberBeanBaseListBean.getTotal()));
                    }
                }
            }
        });
    }


    /**
     * Fills the views from the intent's family, then wires the clicks. The name and slogan rows
     * are clickable for every role.
     */
    private void initView() {
        binding.toolBar.setTitle(getString(R.string.family_setting));
        binding.toolBar.setBackIcon(2131230814);
        binding.textLabelTwo.setText(family.getFamilyName());
        binding.textValueOne.setText(family.getSlogan());
        binding.textLabelThree.setText(joinTypeNames[family.getJoinType()]);
        memberCount = family.getUserCount();
        setMemberCountText(memberCount);

        String headPath = UrlManager.getRealHeadPath(family.getFamilyImage());
        ImageUtil.displayImage(this,binding.headImage,headPath,0);

        RxViewUtils.setOnClickListeners(binding.layoutTop, view-> editDeclaration(view) );
        RxViewUtils.setOnClickListeners(binding.layoutMiddle, view-> editFamilyName(view) );
        // Only the leader can change the avatar, disband, open the member list and change the join
        // type. Other members get a quit button and can tap the head image to enlarge it.
        if (family.isLeader()) {
            //族长
            RxViewUtils.setOnClickListeners(binding.textValueTwo, view-> pickAvatar(view) );
            RxViewUtils.setOnClickListeners(binding.textAction, view-> showDisbandDialog(view) );
            RxViewUtils.setOnClickListeners(binding.layoutMembers, view-> openMemberList(view) );
            RxViewUtils.setOnClickListeners(binding.textValueThree, view-> showJoinTypeDialog(view) );
        } else {
            //余人
            binding.layoutMembers.setVisibility(View.GONE);
            binding.textAction.setText(getString(R.string.out_family));
            RxViewUtils.setOnClickListeners(binding.textAction, view-> showQuitFamilyDialog(view) );
            RxViewUtils.setOnClickListeners(binding.headImage, view-> showBigAvatar(view) );
            // The quit button shows only when the user status is 2 and stays hidden for any other
            // value.
            if (family.getUserStatus() == 2) {
                binding.textAction.setVisibility(View.VISIBLE);
            } else {
                binding.textAction.setVisibility(View.GONE);
            }
        }



        // Leaders and managers both see the join-requests row, which the applyMemberPage badge
        // counts.
        if (family.isManager() || family.isLeader()) {
            binding.layoutBottom.setVisibility(View.VISIBLE);
            RxViewUtils.setOnClickListeners(binding.layoutBottom, view-> openJoinRequests(view) );
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
        }
        initObserver();
    }

    /**
     * Reuses the builder from pickAvatar, or creates one when given null. Position 0 is the camera
     * item, added first, and any other position takes the album path. Cropping is always on.
     */
    private void showPickPhotoDialog(UCropEntity.Builder builder1) {
        UCropEntity.Builder builder;
        if (builder1 == null) {
            builder = UCropEntity.Builder.create(this);
        } else {
            builder = builder1;
        }
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.addItem(getString(R.string.camera));
        bottomDialog.addItem(getString(R.string.photo));
        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog dialog, int position) {
                if (position == 0) {
                    //拍照
                    builder.fromType = 19022;
                } else {
                    //相册
                    builder.fromType = 19011;
                }
                builder.isNeedCrop = true;
                builder.build()
                        .start(new UCropEntity.OnUcropInteface() {
                            @Override
                            public void selectSuccess(File file) {
                                // A cropped file is kept and uploaded along with the family. The
                                // familyInfo observer then redraws the head image. A null file or
                                // a failed pick is ignored.
                                if (file != null) {
                                    LogUtils.iTag("mydata","file:" + file.getAbsolutePath());
                                    avatarFile = file;
                                    mViewModel.updateFamilyFromBean(file, family);
                                }
                            }

                            @Override
                            public void selectFailed(Throwable throwable) {

                            }
                        });
                // The sheet is dismissed after the picker has started, whatever the picker later
                // returns.
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * The first call builds the overlay with the current image path. Later calls only rerun
     * initAnimation on the head image, so the overlay keeps the path from its first creation.
     */
    private void showBigAvatar(View view) {
        String headPath = UrlManager.getRealHeadPath(family.getFamilyImage());
        if (bigAvatarView == null) {
            bigAvatarView = new BigAvatarView(this,headPath,binding.layoutRoot,binding.headImage);
        }else {
            bigAvatarView.initAnimation(binding.headImage);
        }

        bigAvatarView.start();
    }

    /**
     * Item order matches joinTypeNames, so the tapped position is the new join type. The request
     * resends the family id as a string, along with the name and slogan held in the intent's
     * family object.
     */
    private void showJoinTypeDialog(View view) {
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.addItem(joinTypeNames[0]);
        bottomDialog.addItem(joinTypeNames[1]);
        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog dialog, int position) {
                joinType = position;
                bottomDialog.dismiss();
                //提交修改
                mViewModel.updateFamilyDetails(null,
                        family.getFamily() + "",
                        family.getFamilyName(),
                        family.getSlogan(),
                        joinType);
            }
        });
        bottomDialog.show();
    }

    private void editDeclaration(View view) {
        FamilyEditActivity.start(this, family, getString(R.string.family_declaration), 2002);
    }

    /**
     * Only RESULT_OK with non-null data is handled, and the new text comes back under the "text"
     * extra. Other request codes fall through the switch untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 2001:
                        newFamilyName = data.getStringExtra("text");
                        binding.textLabelTwo.setText(newFamilyName);
                        // The cached family name is updated and reposted only when both the user
                        // and the user's family exist.
                        UserBean userBean = UserManager.getInstance().getUserBean();
                        if (userBean != null && userBean.getFamilyBean() != null) {
                            userBean.getFamilyBean().setFamilyName(newFamilyName);
                            UserManager.getInstance().userLiveData.postValue(userBean);
                            LogUtils.iTag("mydata", "发送数据");
                        }
                        break;
                    case 2002:
                        newSlogan = data.getStringExtra("text");
                        binding.textValueOne.setText(newSlogan);
                        // This path reads getUserBean() without the null check used in case 2001,
                        // and it updates only when the cached family exists.
                        FamilyBean familyBean = UserManager.getInstance().getUserBean().getFamilyBean();
                        if (familyBean != null) {
                            familyBean.setSlogan(newSlogan);
                            UserManager.getInstance().userLiveData.postValue(UserManager.getInstance().getUserBean());
                        }
                        break;
                }
            }
        }
    }


    /**
     * While the enlarged avatar is visible, the key closes the avatar and is consumed, so the
     * default handling, such as back finishing the activity, does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                || (event.getAction() == KeyEvent.ACTION_UP
                && event.getRepeatCount() == 0)) {
                if (bigAvatarView != null && bigAvatarView.isVisitable()) {
                    bigAvatarView.close();
                    return true;
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads page 1 of join requests on every resume, so the badge refreshes after returning from
     * FamilyManagerActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (family != null) {
            mViewModel.loadApplyList(family.getFamily(), 1);
        }
    }

    /**
     * Opts this activity into event registration, which userCountUpdate needs in order to receive
     * FamilyUserCountEvent.
     */
    @Override
    public boolean registerEvent() {
        return true;
    }

    /**
     * Builds the views; initView also registers the observers.
     */
    @Override
    protected void processLogic() {
        initView();
    }

    /**
     * Runs on the main thread and ignores counts of zero or less. The label shows memberCount
     * minus the event's count without storing the result. For example, memberCount 10 with a count
     * of 3 shows "(7)", and a later count of 2 shows "(8)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCountUpdate(FamilyUserCountEvent familyUserCountEvent) {
        if (familyUserCountEvent.count > 0) {
            //数量变化
            setMemberCountText(memberCount - familyUserCountEvent.count);
        }
    }

}
