/*
 * Drives a form for creating an activity with a 3:1 cropped cover image, a theme text, a start
 * time with a duration, and three optional promotion checkboxes. Taps on the image, theme row,
 * time row and submit button all reach accept, which starts the photo, text-input, time-picker or
 * submit path. Each path fills a field or a bound view, and the text watchers call
 * updateSubmitEnabled, which pushes a flag through the view model's createActiveSignal to enable
 * the submit button. submitActive hands the collected values to the view model. observeViewModel
 * reacts to its loading state, prices, error code and create result, and on success opens the
 * detail screen and closes this one.
 */
package com.fenmelor.active.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.fenmelor.active.model.ActiveViewModel;
import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.databinding.ActivityActiveCreateBinding;
import com.fenmelor.home.view.AppBarStateListener;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomInputActivity;
import com.fenmelor.user.view.BottomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.lee.module_base.api.bean.event.UpdateActiveEvent;
import com.lee.module_base.api.bean.staticbean.PricesBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import io.reactivex.functions.Consumer;

import com.fenmelor.active.dialog.DurationDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Also receives click events through RxViewUtils as a Consumer<View>, so every wired view shares
 * the single dispatch in accept.
 */
public class CreateActiveActivity extends BaseVMActivity<ActiveViewModel, ActivityActiveCreateBinding> implements Consumer<View> {
    /**
     * Cropped cover image; set only when a crop succeeds, and the same file is later uploaded and
     * passed to the detail screen.
     */
    private File picFile;
    private TimePickerView timePicker;
    private DurationDialog durationPicker;
    /**
     * Epoch millis of the chosen start, truncated to the hour; both times stay 0 until a duration
     * is picked in showDurationPicker.
     */
    private Long startTime = 0L;
    private Long endTime = 0L;
    /**
     * Promotion flags, sent to the server as 1 or 0; the checkbox listeners change them only on
     * user presses, and onRestoreInstanceState re-reads them from the boxes.
     */
    private boolean discoverPromoted = false;
    private boolean rankPromoted = false;
    private boolean homePromoted = false;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, CreateActiveActivity.class));
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    /**
     * Enables submit only when the image file exists on disk and both the theme and time labels
     * hold text; the result goes through createActiveSignal, whose observer toggles tvSubmit.
     */
    private void updateSubmitEnabled() {
        if (picFile != null && picFile.exists()) {
            if (TextUtils.isEmpty(binding.tvTheme.getText())) {
                mViewModel.createActiveSignal.setValue(false);
                return;
            }
            if (TextUtils.isEmpty(binding.tvTime.getText())) {
                mViewModel.createActiveSignal.setValue(false);
                return;
            }
            mViewModel.createActiveSignal.setValue(true);
        } else {
            mViewModel.createActiveSignal.setValue(false);
        }
    }

    /**
     * Re-checks the same three inputs as updateSubmitEnabled but shows a toast for the first
     * missing one, in the order image, theme, time.
     */
    private void submitActive() {
        if (picFile == null) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.text_create_active_pic_select));
            return;
        }
        String name = binding.tvTheme.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.text_create_active_name_null));
            return;
        }
        String time = binding.tvTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort(ResourceHelper.getString(R.string.text_create_active_time_null));
            return;
        }
        // Each promotion choice becomes 1 when checked and 0 otherwise.
        int discover = discoverPromoted ? 1 : 0;
        int rank = rankPromoted ? 1 : 0;
        int home = homePromoted ? 1 : 0;
        // The room id is read from the current user's room data at submit time, and startTime and
        // endTime are the values set by the duration dialog.
        mViewModel.createActive(picFile, name, startTime, endTime,
                discover, rank, home, UserManager.getInstance().getRoomBean().getData().getRoomId());
    }

    /**
     * Reuses the builder from the permission check when given, so its permission settings carry
     * into the crop; a null argument gets a fresh builder.
     */
    private void showPickPhotoDialog(UCropEntity.Builder Ub) {
        UCropEntity.Builder builder = Ub == null ? UCropEntity.Builder.create(this) : Ub;
        BottomDialog dialog = new BottomDialog(this);
        dialog.addItem(ResourceHelper.getString(R.string.camera));
        dialog.addItem(ResourceHelper.getString(R.string.photo));
        UCropEntity.Builder finalBuilder = builder;
        dialog.setOnClickCallback(new BottomDialog.OnClickCallback() {

            @Override
            public void onClickCallback(BottomDialog bottomDialog, int index) {
                // first item is the camera entry
                if (index == 0) {
                    // Index 0 is the first item added above; any other index, here the second
                    // item, takes the other source type.
                    finalBuilder.fromType = 19022;
                } else {
                    finalBuilder.fromType = 19011;
                }
                finalBuilder.isNeedCrop = true;
                finalBuilder.isCircle = false;
                finalBuilder.isRectangle = true;
                // A 3:1 rectangular crop matches the preview height set in processLogic, which is
                // one third of the usable width.
                finalBuilder.setCropScale(3, 1);
                finalBuilder.build().start(new UCropEntity.OnUcropInteface() {
                    @Override
                    public void selectSuccess(File file) {
                        // A null result leaves the earlier picture in place and only shows the add
                        // icon again.
                        if (file != null) {
                            LogUtils.iTag("mydata", "file:" + file.getAbsolutePath());
                            picFile = file;
                            ImageUtil.displayStaticImage(binding.ivActivePic, picFile);
                            binding.tvUploadPic.setText(ResourceHelper.getString(R.string.text_create_active_modify_pic));
                            binding.ivAddPic.setVisibility(View.GONE);
                            // A new picture can complete the form, so the submit state is
                            // recomputed.
                            updateSubmitEnabled();
                        } else {
                            binding.ivAddPic.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void selectFailed(Throwable throwable) {
                    }
                });
                // The dialog is dismissed right after the crop flow starts, not when it finishes.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void observeViewModel() {
        // Prices are requested here, once, before the observers are registered; the LiveData
        // observers still receive the value when it arrives.
        mViewModel.loadPriceInfo();
        mViewModel.createActiveResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result acts; a false one leaves the form open as it is.
                if (aBoolean) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.success));
                    // Other screens learn of the new activity through the EventBus event, and the
                    // balance is reloaded because promotions cost gold.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateActiveEvent());
                    ActiveInfoActivity.startWithFile(CreateActiveActivity.this,
                            UserManager.getInstance().getRoomBean().getData().getRoomId(), picFile.getAbsolutePath());
                    UserManager.getInstance().loadBlance();
                    finish();
                }
            }
        });
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A state of 1 shows the shared loading dialog; any other value dismisses it.
                if (integer.intValue() == 1) {
                    LoadingDialog.getInstance(CreateActiveActivity.this).show();
                } else {
                    LoadingDialog.getInstance(CreateActiveActivity.this).dismiss();
                }
            }
        });
        mViewModel.priceInfo.observe(this, new Observer<PricesBean.InfoBean>() {
            @Override
            public void onChanged(PricesBean.InfoBean infoBean) {
                // Either price may be absent, so each label is updated only when its bean is
                // present.
                PricesBean.InfoBean.MEMBERBean activityMemberBean = infoBean.getACTIVITY_DISCOVERY();
                PricesBean.InfoBean.MEMBERBean activityRankMemberBean = infoBean.getACTIVITY_RANK();
                if (activityMemberBean != null) {
                    // The price is stored for the labels built in processLogic, and these labels
                    // are updated here as well.
                    SPUtils.getInstance().put("PRICE_ACTIVE_DISCOVER", activityMemberBean.getGoldPrice());
                    // The label shows the value read back from SPUtils, so it matches what
                    // processLogic builds on the next launch.
                    binding.tvDiscoverPrice.setText("(" + SPUtils.getInstance().getInt("PRICE_ACTIVE_DISCOVER") + ResourceHelper.getString(R.string.text_topup_gold) + ")");
                }
                if (activityRankMemberBean != null) {
                    SPUtils.getInstance().put("PRICE_ACTIVE_RANK", activityRankMemberBean.getGoldPrice());
                    binding.tvRankPrice.setText("(" + SPUtils.getInstance().getInt("PRICE_ACTIVE_RANK") + ResourceHelper.getString(R.string.text_topup_gold) + ")");
                }
            }
        });
        mViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 70001: balance too low
                if (70001 == integer.intValue()) {
                    new TwoButtonDialog(CreateActiveActivity.this)
                            .setTitleRes(R.string.balance_less)
                            .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    DidoRouter.getInstance().build("my_wallet").navigation(CreateActiveActivity.this);
                                }
                            })
                            .setCancel(R.string.cancel, null)
                            .show();
                }
            }
        });
        mViewModel.createActiveSignal.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The single place that enables or disables the submit button.
                binding.tvSubmit.setEnabled(aBoolean);
            }
        });
    }

    private void showStartTimePicker() {
        // A new picker is built on every open, so its allowed range is recomputed from the current
        // clock.
        timePicker = null;
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        long currentMillis = System.currentTimeMillis();
        // Rounds now down to the start of the current local hour using the default time-zone
        // offset, then adds five hours. For example, local 10:37 gives an earliest start of 15:00
        // the same day.
        long startMillis = (currentMillis - ((currentMillis + TimeZone.getDefault().getOffset(currentMillis)) % 3600000L)) + 18000000L;//+5h
        // The latest start is exactly 48 hours after now, not rounded. From 10:37 it is 10:37 two
        // days later.
        long endMillis = (currentMillis) + 172800000L;//+2天

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(startMillis));
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(endMillis));

        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long millis = date.getTime();
                // Checked again here on top of setRangDate, so a date outside the window only
                // shows a toast and keeps the picker open.
                if (millis >= startMillis && millis <= endMillis) {
                    //区间正确
                    timePicker.dismiss();
                    // The picker is dismissed before the duration dialog opens, and the chosen
                    // date is handed on to it.
                    showDurationPicker(date);
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_create_active_time_duration));
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.time_picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheel's current date to onTimeSelect above,
                                // which runs the range check.
                                timePicker.returnData();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel(ResourceHelper.getString(R.string.text_y),
                        ResourceHelper.getString(R.string.text_m),
                        ResourceHelper.getString(R.string.text_d),
                        ResourceHelper.getString(R.string.text_h),
                        ResourceHelper.getString(R.string.text_min),
                        "")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();

        timePicker.show();
    }

    private void checkPermissionAndPickPhoto() {
        // This builder carries the camera and storage permissions and is passed on to
        // showPickPhotoDialog, so the source choice appears only after both are granted.
        UCropEntity.Builder builder = UCropEntity.Builder.create(this);
        builder.putPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).build().start(new UCropEntity.OnPermission() {
            @Override
            public void permissionSuccess() {
                //CAMERA,READ_EXTERNAL_STORAGE permissionSuccess
                showPickPhotoDialog(builder);
            }

            @Override
            public void permissionFailed(Throwable throwable) {
                //权限被拒绝
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private void showDurationPicker(Date date) {
        // The dialog is created once and kept, but the listener is replaced on each call so it
        // captures the newest selected date.
        if (durationPicker == null) {
            durationPicker = new DurationDialog(this);
        }
        durationPicker.setOnSelectListener(new DurationDialog.OnSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelect(Long index) {
                LogUtils.i("selectDate", "时间-index--= " + index);
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(date);
                // Minutes, seconds and milliseconds are cleared so the start falls on the hour; a
                // date of 15:00 stays 15:00.00.000.
                startCal.set(Calendar.MINUTE, 0);
                startCal.set(Calendar.SECOND, 0);
                startCal.set(Calendar.MILLISECOND, 0);
                startTime = startCal.getTimeInMillis();
                LogUtils.i("selectDate", "时间-startTime--= " + startTime);
                // The selected value is added as milliseconds. For example, 7200000 after a 15:00
                // start gives an end of 17:00.
                endTime = startTime + index;

                // Setting the label fires the tvTime watcher, which re-evaluates the submit
                // button.
                binding.tvTime.setText(DateTimeUtils.getFamilyTime(startTime) + "-" +
                        DateTimeUtils.getFamilyTime(endTime));
            }
        });
        durationPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String theme = data.getStringExtra("content");
            // Request code 101 is the one accept passes when opening the theme input; the returned
            // "content" extra becomes the theme text.
            if (requestCode == 101) {
                binding.tvTheme.setText(theme);
            }
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The checkbox listeners ignore changes not made by a press, so states restored by the
        // framework would not reach the flags; reading the boxes here after super keeps them in
        // step.
        homePromoted = binding.cbHome.isChecked();
        discoverPromoted = binding.cbDiscover.isChecked();
        rankPromoted = binding.cbRank.isChecked();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_create;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void processLogic() {
        binding.titleBar.setTitle(ResourceHelper.getString(R.string.text_create_active));
        binding.tvUploadPic.setText(ResourceHelper.getString(R.string.text_create_active_upload_pic));
        // The preview is one third of the screen width minus 32dp, matching the 3:1 crop. On a
        // 1080px screen at 3x density, (1080 - 96) / 3 = 328px.
        int height = (SizeExtensionKt.getScreenWidth() - SizeExtensionKt.dp2px(32)) / 3;
        ViewExtensionKt.setHeight(binding.ivActivePic, height);

        // The four clickable views all call back into accept on this activity, which switches on
        // the view id.
        RxViewUtils.setOnClickListeners(binding.ivActivePic, this);
        RxViewUtils.setOnClickListeners(binding.llTheme, this);
        RxViewUtils.setOnClickListeners(binding.llTime, this);
        RxViewUtils.setOnClickListeners(binding.tvSubmit, this);

        binding.tvTheme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the theme label, including the one from onActivityResult, recomputes
                // whether submit is allowed.
                updateSubmitEnabled();
            }
        });

        binding.tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change the close icon;
                // in-between states keep whatever was last set.
                if (state == State.EXPANDED) {
                    binding.ivClose.setImageResource(R.drawable.ic_recharge_close);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    binding.ivClose.setImageResource(R.color.white);
                    //折叠状态
                }
            }
        });
        // Labels first show the prices stored in SPUtils from an earlier price load; the priceInfo
        // observer overwrites them when fresh prices arrive.
        String discoverPrice = "(" + SPUtils.getInstance().getInt("PRICE_ACTIVE_DISCOVER") + ResourceHelper.getString(R.string.text_topup_gold) + ")";
        binding.tvDiscoverPrice.setText(discoverPrice);
        String rankPrice = "(" + SPUtils.getInstance().getInt("PRICE_ACTIVE_RANK") + ResourceHelper.getString(R.string.text_topup_gold) + ")";
        binding.tvRankPrice.setText(rankPrice);
        binding.cbHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes not caused by a press, such as programmatic or restored checks, are
                // ignored here.
                if (!buttonView.isPressed()) {
                    return;
                }
                homePromoted = isChecked;
            }
        });
        binding.cbDiscover.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                discoverPromoted = isChecked;
            }
        });
        binding.cbRank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                rankPromoted = isChecked;
            }
        });

        // Observers are registered last, after the views and listeners they update are set up.
        observeViewModel();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void accept(View view) throws Exception {
        // Ids not listed here fall through to the empty default and do nothing.
        switch (view.getId()) {
            case R.id.iv_active_pic:
                checkPermissionAndPickPhoto();
                break;
            case R.id.ll_theme:
                // Opens the text input prefilled with the current theme; request code 101 is
                // matched in onActivityResult.
                RoomInputActivity.jumpActivity(
                        CreateActiveActivity.this,
                        binding.tvTheme.getText().toString().trim(),
                        ResourceHelper.getString(R.string.text_create_active_theme),
                        101);
                break;
            case R.id.ll_time:
                showStartTimePicker();
                break;
            case R.id.tv_submit:
                submitActive();
                break;
            default:
                break;
        }
    }
}
