/*
 * Shows one room activity's details and lets the user act on it, using the activity state the view
 * model loads. initData reads the room id and an optional local image path from the launching
 * intent. processLogic wires the click handlers and then starts observing the view model, which
 * triggers the load. Each loaded bean goes through bindActiveInfo, which stores it in activeInfo
 * and draws the action button for states 1 to 4. Click handlers and later subscription results
 * read and update that stored bean and the local subscriber count. Subscribing can lead on to a
 * calendar permission request and a background calendar insert.
 */
package com.fenmelor.active.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.active.fragment.ActiveRankFragment;
import com.fenmelor.active.model.ActiveViewModel;
import com.fenmelor.databinding.ActivityActiveInfoBinding;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.event.UpdateActiveEvent;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.adapter.CommonFragmentPagerAdapter;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.CalendarReminderUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import io.reactivex.schedulers.Schedulers;

public class ActiveInfoActivity extends BaseVMActivity<ActiveViewModel, ActivityActiveInfoBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Null until the first bean reaches bindActiveInfo. Until then, the click handlers either do
     * nothing or show the load-failed toast.
     */
    private ActiveInfoBean activeInfo;
    /**
     * The pending calendar-insert subscription. It is kept so a new insert or onDestroy can
     * dispose of it.
     */
    private Disposable disposable;

    /**
     * Read from the "roomId" extra. It stays 0 when the extra is absent, and then no load is
     * started.
     */
    long roomId = 0;
    /**
     * Local image path from the "fileString" extra, or null when the activity was opened through
     * start().
     */
    String filePath;
    /**
     * The subscriber count shown on screen. bindActiveInfo seeds it from the bean, and the
     * subscribe and cancel results then adjust it locally without reloading.
     */
    int subscribedCount = 0;
    /**
     * Holds the two rank pages. The same list is cleared and refilled on each bind, and the pager
     * adapter reads from it.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Starts the load and registers one observer per view-model result. Each observer updates the
     * views and the stored bean on the main thread through this activity's lifecycle.
     */
    private void observeViewModel() {
        // The load runs only for a nonzero room id, so an intent without the extra leaves the
        // screen unbound.
        if (roomId != 0) {
            mViewModel.loadRoomActiveInfo(roomId);
        }

        //房间活动信息数据
        mViewModel.roomActiveInfo.observe(this, new Observer<ActiveInfoBean>() {
            @Override
            public void onChanged(@Nullable ActiveInfoBean activeInfoBean) {
                // A null bean means no activity came back, so the screen shows the gone message
                // and closes instead of binding.
                if (activeInfoBean == null) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_create_active_is_gone));
                    finish();
                } else {
                    bindActiveInfo(activeInfoBean);
                }

            }
        });

        //关闭活动回调
        mViewModel.disableActiveResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // Only a true result acts. It posts an UpdateActiveEvent with no arguments and
                // closes the screen; a false result leaves the screen as it is.
                if (result) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.success));
                    EventBus.getDefault().post(new UpdateActiveEvent());
                    finish();
                }
            }
        });

        //订阅活动回调
        mViewModel.subscribeActiveResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // Mirrors the subscribed branch of bindActiveInfo, so the button looks as it would
                // after a fresh load without fetching again.
                if (result) {
                    activeInfo.setCurUserState(true);
                    binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_subed));
                    binding.actionText.setTextColor(Color.parseColor("#999999"));
                    binding.actionIcon.setImageResource(2131232752);
                    binding.actionLayout.setBackgroundResource(2131230880);

                    // The count is adjusted locally. For example, a bound count of 5 becomes 6
                    // here and returns to 5 after a later cancel.
                    subscribedCount++;
                    binding.includedInfo.subscribeCountText.setText(String.valueOf(subscribedCount));
                    // Carries the activity id and the new subscribed flag so that EventBus
                    // subscribers elsewhere can update their copy.
                    EventBus.getDefault().post(new UpdateActiveEvent(activeInfo.getActivityId(), activeInfo.getCurUserState()));
                    ToastUtils.showShort(ResourceHelper.getString(R.string.success));
                    // Confirming this dialog leads to requestCalendarPermission and then to
                    // addCalendarReminder; cancelling does nothing further.
                    new TwoButtonDialog(ActiveInfoActivity.this)
                            .setContent(ResourceHelper.getString(R.string.text_create_active_sub_is_add_calendar))
                            .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                @Override
                                public void clickListener() {
                                    requestCalendarPermission();
                                }
                            })
                            .setCancel(R.string.cancel, null)
                            .show();
                }
            }
        });

        //取消订阅活动回调
        mViewModel.infoCancelSubscriptionResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (result) {
                    activeInfo.setCurUserState(false);
                    binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_sub));
                    binding.actionText.setTextColor(Color.parseColor("#ffffff"));
                    binding.actionIcon.setImageResource(2131231999);
                    binding.actionLayout.setBackgroundResource(2131230870);

                    // Undoes the increment from a subscribe, and the same activity id and new flag
                    // are broadcast.
                    subscribedCount--;
                    binding.includedInfo.subscribeCountText.setText(String.valueOf(subscribedCount));
                    EventBus.getDefault().post(new UpdateActiveEvent(activeInfo.getActivityId(), activeInfo.getCurUserState()));
                    ToastUtils.showShort(ResourceHelper.getString(R.string.success));

                }
            }
        });

        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer loadState) {
                // Value 1 shows the shared loading dialog; any other value dismisses it.
                if (loadState == 1) {
                    LoadingDialog.getInstance(ActiveInfoActivity.this).show();
                } else {
                    LoadingDialog.getInstance(ActiveInfoActivity.this).dismiss();
                }
            }
        });
    }


    /**
     * The extra key must stay "roomId" to match what initData reads.
     */
    public static void start(Context context, long roomId) {
        Intent starter = new Intent(context, ActiveInfoActivity.class);
        starter.putExtra("roomId", roomId);
        context.startActivity(starter);
    }

    /**
     * Also passes a local image path under "fileString". processLogic shows that file, and
     * bindActiveInfo then leaves it in place.
     */
    public static void startWithFile(Context context, long roomId, String filePath) {
        Intent starter = new Intent(context, ActiveInfoActivity.class);
        starter.putExtra("roomId", roomId);
        starter.putExtra("fileString", filePath);
        context.startActivity(starter);
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_info;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // A missing roomId becomes 0, and a missing fileString leaves filePath null.
        roomId = getIntent().getLongExtra("roomId", 0);
        filePath = getIntent().getStringExtra("fileString");
    }

    /**
     * Fills the info card from the bean and stores it as activeInfo. It then picks the button's
     * look by activity state and, for any state other than 1, rebuilds the rank pager.
     */
    private void bindActiveInfo(ActiveInfoBean activeInfoBean) {
        // When a local image was passed, the remote activity image is skipped so the file shown in
        // processLogic is not replaced.
        if (TextUtils.isEmpty(filePath)) {
            ImageUtil.displayImage(this, binding.includedInfo.activeImage, UrlManager.getRealHeadPath(activeInfoBean.getActivityImage()), 2131233061);
        }
        binding.includedInfo.roomUserCountText.setText(String.valueOf(activeInfoBean.getRoomUserCount()));
        binding.includedInfo.beginTimeText.setText(DateTimeUtils.getFamilyTime(activeInfoBean.getBeginTime()));
        binding.includedInfo.endTimeText.setText(DateTimeUtils.getFamilyTime(activeInfoBean.getEndTime()));
        // Resets the local count to the server value on every bind, which discards earlier ±1
        // adjustments.
        subscribedCount = activeInfoBean.getActivityUserCount();
        binding.includedInfo.subscribeCountText.setText(String.valueOf(subscribedCount));
        //头像
        ImageUtil.displayImage(this, binding.includedInfo.headImage, UrlManager.getRealHeadPath(activeInfoBean.getHeadPic()), R.mipmap.ic_default_head);
        binding.includedInfo.nickNameText.setText(activeInfoBean.getNickName());
        binding.includedInfo.activeTitleText.setText(activeInfoBean.getActivityTitle());
        binding.includedInfo.roomTitleText.setText(activeInfoBean.getRoomTitle());
        binding.includedInfo.surfingText.setText(String.valueOf(activeInfoBean.getSurfing()));
        // Stored after the card is filled. From here on, the click handlers act on this bean.
        activeInfo = activeInfoBean;
        //进行判断，赋值
        if (activeInfoBean.getActivityState() == 1) {
            if (UserManager.getInstance().getRoomBean() != null) {
                // When the activity belongs to the room held in UserManager's room bean, the
                // button offers dismissal instead of subscription.
                if (activeInfoBean.getRoomId() == UserManager.getInstance().getRoomBean().getData().getRoomId()) {
                    binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_dissmis));
                    binding.actionLayout.setBackgroundResource(2131230890);
                    binding.actionIcon.setImageResource(2131232751);
                } else if (activeInfoBean.getCurUserState()) {
                    binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_subed));
                    binding.actionText.setTextColor(Color.parseColor("#999999"));
                    binding.actionIcon.setImageResource(2131232752);
                    binding.actionLayout.setBackgroundResource(2131230880);
                } else {
                    binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_sub));
                    binding.actionIcon.setImageResource(2131231999);
                    binding.actionLayout.setBackgroundResource(2131230870);
                }
            } else {
                // With no room bean there is no room to match, so only the subscribed and
                // unsubscribed looks are possible.
                if (activeInfoBean.getCurUserState()) {
                    binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_subed));
                    binding.actionText.setTextColor(Color.parseColor("#999999"));
                    binding.actionIcon.setImageResource(2131232752);
                    binding.actionLayout.setBackgroundResource(2131230880);
                } else {
                    binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_sub));
                    binding.actionIcon.setImageResource(2131231999);
                    binding.actionLayout.setBackgroundResource(2131230870);
                }
            }

            // State 1 never shows the rank footer, and no rank pages are built for it.
            binding.footerLayout.setVisibility(View.GONE);
        } else if (activeInfoBean.getActivityState() == 2) {
            // The text depends on AudioRoomManager.isHost(); either way, a click joins the
            // activity's room.
            if (AudioRoomManager.getInstance().isHost()) {
                binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_enter));
            } else {
                binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_jion));
            }
            // The bean's rank flag decides whether the rank section or the normal content is
            // visible.
            updateRankVisibility(activeInfoBean.getRank());
            binding.onlineStatusView.setVisibility(View.VISIBLE);
            binding.actionIcon.setVisibility(View.GONE);
            binding.actionLayout.setBackgroundResource(2131230885);
        } else if (activeInfoBean.getActivityState() == 3) {
            binding.actionText.setText(ResourceHelper.getString(R.string.text_create_active_end));
            binding.actionText.setTextColor(getResources().getColor(R.color.text_black_light));
            binding.actionLayout.setBackgroundResource(2131230880);
            updateRankVisibility(activeInfoBean.getRank());
        } else if (activeInfoBean.getActivityState() == 4) {
            // Reached for state 4 after the card was already filled. The screen closes with the
            // gone message, and the pager below is still built.
            ToastUtils.showShort(ResourceHelper.getString(R.string.text_create_active_is_gone));
            finish();
        }

        // Runs for every state except 1, so each rebind replaces both rank pages with new
        // instances for the same activity id.
        if (activeInfoBean.getActivityState() != 1) {
            fragments.clear();
            fragments.add(ActiveRankFragment.newInstance(activeInfo.getActivityId(), 0));
            fragments.add(ActiveRankFragment.newInstance(activeInfo.getActivityId(), 1));

            // Item ids come from each fragment object's hashCode rather than its position. The new
            // instances from a rebind therefore get ids that differ from the old pair's.
            binding.viewPager.setAdapter(new CommonFragmentPagerAdapter<BaseFragment, String>(getSupportFragmentManager(), fragments, null) {
                @Override
                public long getItemId(int position) {
                    return fragments.get(position).hashCode();
                }
            });
            List<String> titles = new ArrayList<>();
            titles.add(ResourceHelper.getString(R.string.text_create_active_rank_send));
            titles.add(ResourceHelper.getString(R.string.text_create_active_rank_receive));
        }
    }

    /**
     * Registers every click handler. They read activeInfo when they fire, so they can be wired
     * before any data arrives.
     */
    private void initClick() {
        RxViewUtils.setOnClickListeners(binding.actionLayout, new Consumer<View>() {
            @Override
            public void accept(View o) throws Exception {
                // A click before the bean loads, or with an empty activity id, is ignored.
                if (activeInfo == null || TextUtils.isEmpty(activeInfo.getActivityId())) {
                    return;
                }
                if (activeInfo.getActivityState() == 1) {
                    if (UserManager.getInstance().getRoomBean() != null) {

                        // Same-room check as in bindActiveInfo. The dismiss request is sent only
                        // after the user confirms, and its result arrives in the
                        // disableActiveResult observer.
                        if (activeInfo.getRoomId() == UserManager.getInstance().getRoomBean().getData().getRoomId()) {
                            new TwoButtonDialog(ActiveInfoActivity.this)
                                    .setContent(ResourceHelper.getString(R.string.text_create_active_sub_is_dismiss))
                                    .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                        @Override
                                        public void clickListener() {
                                            mViewModel.disableActive(activeInfo.getActivityId());
                                        }
                                    })
                                    .setCancel(R.string.cancel, null)
                                    .show();
                        } else if (activeInfo.getCurUserState()) {
                            new TwoButtonDialog(ActiveInfoActivity.this)
                                    .setContent(ResourceHelper.getString(R.string.text_create_active_sub_is_cancle))
                                    .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                        @Override
                                        public void clickListener() {
                                            mViewModel.cancelSubscription(activeInfo.getActivityId(), 1000);
                                        }
                                    })
                                    .setCancel(R.string.cancel, null)
                                    .show();
                        } else {
                            // Subscribing needs no confirmation, while cancelling always asks
                            // first.
                            mViewModel.subscribeActive(activeInfo.getActivityId());
                        }

                    } else {
                        if (activeInfo.getCurUserState()) {
                            new TwoButtonDialog(ActiveInfoActivity.this)
                                    .setContent(ResourceHelper.getString(R.string.text_create_active_sub_is_cancle))
                                    .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                                        @Override
                                        public void clickListener() {
                                            mViewModel.cancelSubscription(activeInfo.getActivityId(), 1000);
                                        }
                                    })
                                    .setCancel(R.string.cancel, null)
                                    .show();
                        } else {
                            mViewModel.subscribeActive(activeInfo.getActivityId());
                        }
                    }
                } else if (activeInfo.getActivityState() == 2) {
                    // In state 2 the button joins the activity's room. States 3 and 4 do nothing
                    // on click.
                    AudioRoomManager.getInstance().joinRoom(ActiveInfoActivity.this, activeInfo.getRoomId(), 24);
                } else if (activeInfo.getActivityState() == 3) {

                } else if (activeInfo.getActivityState() == 4) {

                }
            }
        });

        // Opens the contacts screen to share the bean, passed as the "activeInfo" extra, under
        // request code 60006. States 3 and 4 only show the ended toast.
        RxViewUtils.setOnClickListeners(binding.playImage, new Consumer<View>() {
            @Override
            public void accept(View o) throws Exception {
                if (activeInfo != null) {
                    if (activeInfo.getActivityState() == 4 || activeInfo.getActivityState() == 3) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_create_active_end));
                    } else {
                        Intent intent = new Intent(ActiveInfoActivity.this, ContactsActivity.class);
                        intent.putExtra("isShareActive", true);
                        intent.putExtra("activeInfo", activeInfo);
                        startActivityForResult(intent, 60006);
                    }
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.brvah_load_failed));
                }

            }
        });

        // Joins the activity's room whatever the state, using the same call as the state 2 action
        // button.
        RxViewUtils.setOnClickListeners(binding.includedInfo.roomLayout, new Consumer<View>() {
            @Override
            public void accept(View o) throws Exception {

                if (activeInfo != null) {
                    AudioRoomManager.getInstance().joinRoom(ActiveInfoActivity.this, activeInfo.getRoomId(), 24);
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.brvah_load_failed));
                }

            }
        });

        RxViewUtils.setOnClickListeners(binding.includedInfo.headImage, new Consumer<View>() {
            @Override
            public void accept(View o) throws Exception {
                if (activeInfo != null) {
                    // The user id is turned into a string before being passed to the profile
                    // screen.
                    UserProfileActivity.Companion.jumpActivity(ActiveInfoActivity.this, activeInfo.getUserId() + "");
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.brvah_load_failed));
                }
            }
        });

        // The two tab labels switch the pager between rank page 0 and page 1. Each one swaps the
        // background and text colour pair so that the selected tab is drawn differently.
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
                binding.nameText.setBackgroundResource(2131231973);
                binding.titleText.setBackgroundResource(2131231972);
                binding.nameText.setTextColor(Color.parseColor("#666666"));
                binding.titleText.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
                binding.nameText.setBackgroundResource(2131231972);
                binding.titleText.setBackgroundResource(2131231973);
                binding.nameText.setTextColor(Color.parseColor("#ffffff"));
                binding.titleText.setTextColor(Color.parseColor("#666666"));
            }
        });
    }


    /**
     * A value of 1 shows the footer and the rank block and hides the content area. Any other value
     * gives the reverse.
     */
    private void updateRankVisibility(int showRank) {
        if (showRank == 1) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.includedInfo.rankLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.includedInfo.rankLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void addCalendarReminder() {
        // Disposes of an unfinished earlier insert so that two inserts for the same title do not
        // run at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                // Runs on an IO thread. Events with this title are deleted first, so repeated
                // subscriptions leave one reminder rather than duplicates.
                CalendarReminderUtils.deleteCalendarEvent(ActiveInfoActivity.this, activeInfo.getActivityTitle());
                //添加闹钟提醒
                CalendarReminderUtils.addCalendarEvent(ActiveInfoActivity.this, activeInfo.getActivityTitle(), "", activeInfo.getBeginTime(), activeInfo.getEndTime(), 0);
                // Success is judged by reading the calendar back for the title, not by the add
                // call. An exception goes to the error consumer and shows the fail toast.
                if (!CalendarReminderUtils.isNoCalendarData(ActiveInfoActivity.this.getApplicationContext(), activeInfo.getActivityTitle())) {
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Exception {
                        if (o) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.success));
                        } else {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
                    }
                });
    }

    /**
     * Both read and write calendar access are required. When both are already held, the reminder
     * is added at once without a prompt.
     */
    private void requestCalendarPermission() {
        String[] perms = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        if (EasyPermissions.hasPermissions(this, perms)) {
            addCalendarReminder();
        } else {
            // Request code 10001 must match the check in onRequestPermissionsResult, or the result
            // never reaches the EasyPermissions callbacks.
            EasyPermissions.requestPermissions(this, ResourceHelper.getString(R.string.text_create_active_sub_calendar_permission), 10001,
                    perms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending calendar result from being delivered to a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called through EasyPermissions after the forwarded result. The request code and the
        // permission list are not checked.
        addCalendarReminder();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shows a message asking the user to set the calendar permission; no reminder is added.
        ToastUtils.showShort(ResourceHelper.getString(R.string.text_create_active_sub_calendar_set_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's calendar request is forwarded. EasyPermissions then calls
        // onPermissionsGranted or onPermissionsDenied.
        if (requestCode == 10001) {
            // Forward results to EasyPermissions
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Relies on initData having already set roomId and filePath. It shows the local image, adds
     * the report menu, wires clicks and then starts loading.
     */
    @Override
    protected void processLogic() {
        binding.toolBar.setTitle(ResourceHelper.getString(R.string.text_room_active));
        // The file is drawn only if it exists. A missing file leaves the image empty, and
        // bindActiveInfo still skips the remote image because filePath is set.
        if (!TextUtils.isEmpty(filePath)) {
            File imageFile = new File(filePath);
            if (imageFile.exists()) {
                ImageUtil.displayStaticImage(binding.includedInfo.activeImage, imageFile);
            }
        }

        // The report icon is added unless the user's current room equals this roomId. Both
        // branches attach the same handler.
        if (UserManager.getInstance().getRoomBean() != null) {
            if (roomId != UserManager.getInstance().getRoomBean().getData().getRoomId()) {
                binding.toolBar.setMenuIcon(2131232514, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (activeInfo == null) {
                            ToastUtils.showShort(ResourceHelper.getString(R.string.brvah_load_failed));
                            return;
                        }
                        // Reports using the loaded bean's room id, not the roomId extra, so a
                        // click before loading only shows the load-failed toast.
                        ReportActvity.Companion.jumpActivityForActive(ActiveInfoActivity.this, String.valueOf(activeInfo.getRoomId()));
                    }
                });
            }
        } else {
            binding.toolBar.setMenuIcon(2131232514, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (activeInfo == null) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.brvah_load_failed));
                        return;
                    }
                    ReportActvity.Companion.jumpActivityForActive(ActiveInfoActivity.this, String.valueOf(activeInfo.getRoomId()));
                }
            });
        }


        // Click handlers are registered before observeViewModel starts the load.
        initClick();
        observeViewModel();
    }
}
