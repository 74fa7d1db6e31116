/*
 * Builds and runs the room screen's bottom action menu: a grid of tappable items whose contents
 * depend on the room type, the user's role and mic state, the chat setting and the animation
 * preference. initData registers for events and calls initView, which wires the outer frame, sets
 * up a four-column grid and adapter, then fills the menu through initMenuData. initMenuData runs
 * again on every show and after the gift animation toggle, so the items always reflect the current
 * AudioRoomManager state. A tap is routed by the item's string resource id to an activity, a
 * dialog, a request or an EventBus event. After the tap the slice closes, except for the animation
 * toggle, which keeps it open and rebuilds the list.
 */
package com.fenmelor.room.slice;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.ferris.FerrisWheelDialogFragment;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.RoomAdminActivity;
import com.fenmelor.room.activity.RoomBackgroundActivity;
import com.fenmelor.room.activity.RoomBlackActivity;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.GiftDynamicEvent;
import com.fenmelor.room.bean.event.OpenFingerGuessingEvent;
import com.fenmelor.room.bean.event.OpenFirePowerEvent;
import com.fenmelor.room.bean.event.OpenRoomActionEvent;
import com.fenmelor.room.bean.event.OpenRoomDressUpEvent;
import com.fenmelor.room.bean.event.OpenRoomFruitEvent;
import com.fenmelor.room.bean.event.OpenRoomPKEvent;
import com.fenmelor.room.bean.event.OpenWinnerEvent;
import com.fenmelor.room.bean.event.OpenWinnerSettingEvent;
import com.fenmelor.room.bean.event.RoomPagerChangeEvent;
import com.fenmelor.room.view.SendDatingPlaneDialog;
import com.fenmelor.room.viewmodel.RoomViewModel;
import com.fenmelor.user.activity.ReportActvity;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.WinnerResultBean;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessPlayingEvent;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FingerManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.manager.WinnerManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.DialogFragmentExtKt;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.BaseNoDoubleItemClickListener;
import com.lee.module_base.view.dialog.DialogList;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom menu slice hosted by RoomActivity; shows and hides with the entry and exit animations
 * returned below.
 */
public class RoomActionBarSlice extends BaseSlice<RoomActivity> {

    /**
     * Holds the current ActionItem list; initMenuData replaces its data wholesale with setNewData
     * on each rebuild.
     */
    private MyAdapter myAdapter;
    /**
     * Assigned in initView before its first initMenuData call, which needs it to change the span
     * count for game rooms.
     */
    private GridLayoutManager layoutManager;
    /**
     * Copy of the room's chat setting taken in initMenuData; the dice item and the chat toggle
     * case both read it.
     */
    private boolean isOpenChat;
    /**
     * Created lazily and reused by showPlaneDialog, so its isAdded check can stop a second show
     * while it is still attached.
     */
    SendDatingPlaneDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.room_slice_bottom;
    }

    /**
     * registerEvent runs before initView, so subscription is in place before the menu is first
     * built.
     */
    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    /**
     * Delivered on the main thread, so onClose can touch the views directly; any mask click closes
     * the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(MaskClickEvent maskClickEvent) {
        onClose();
    }

    /**
     * 初始化菜单
     */
    private void initMenuData() {
        // isOpenChat changes only when room info exists; without it the flag keeps its last value,
        // false before the first successful read.
        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
        if(null != roomInfoBean) {
            isOpenChat = roomInfoBean.isShowChat();
        }
        List<ActionItem> actionItemList = new ArrayList<>();
        actionItemList.add(new ActionItem(R.string.invite, R.drawable.room_ic_menu_invitation));

        // && binds tighter than ||, so the music item shows for the host, or for an admin who is
        // on mic.
        if (AudioRoomManager.getInstance().isHost()
                || AudioRoomManager.getInstance().isAdmin() && AudioRoomManager.getInstance().isOnMic()) {
            // 背景音乐
            actionItemList.add(new ActionItem(R.string.music, R.drawable.room_action_music));
        }
        // 动效开关
        if (AppUtils.isHideAppAnim()) {
            // The icon shows the current state: the off drawable when AppUtils.isHideAppAnim() is
            // true, the on drawable otherwise.
            actionItemList.add(new ActionItem(R.string.text_room_gift_dynamic, R.drawable.room_action_gift_dynamic_off));
        } else {
            actionItemList.add(new ActionItem(R.string.text_room_gift_dynamic, R.drawable.room_action_gift_dynamic_on));
        }
        //送火力
        if (!AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isHost()) {
            // Fire power is only for the host of a non-live room whose layout does not match
            // KtUtils.is35MicOrGame().
            if (!KtUtils.is35MicOrGame()) {
                actionItemList.add(new ActionItem(R.string.room_fire_power, R.drawable.room_ic_action_firepower));
            }
        }
        // PK needs the same host and non-live room conditions, plus one of the layouts
        // KtUtils.is9MicOr15MicOr14MicLove() accepts.
        if (!AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isHost()) {
            // pk
            if (KtUtils.is9MicOr15MicOr14MicLove()) {
                actionItemList.add(new ActionItem(R.string.text_room_pk, R.drawable.room_ic_action_pk));
            }
        }
        // 超级赢家: the host opens the game of the room
        if (!AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isHost()) {
            // Winner setup is offered to the host of a non-live room only.
            actionItemList.add(new ActionItem(R.string.winner, R.drawable.enable_winner_money_bg));
        }
        // 猜拳, 水果机
        actionItemList.add(new ActionItem(R.string.roshambo, R.drawable.ic_finger));
        actionItemList.add(new ActionItem(R.string.fruit_machine, R.drawable.fruit1));
        // 摩天轮
        actionItemList.add(new ActionItem(R.string.ferris_name, R.drawable.room_ic_ferris_into));

        // The dice item is always listed, but it is flagged disabled while chat is off; convert
        // dims it and the click handler shows a toast instead of rolling.
        ActionItem item = new ActionItem(R.string.dice, R.drawable.room_action_dice);
        if (isOpenChat) {
            item.disable = 0;
        } else {
            item.disable = 1;
        }
        // 骰子
        actionItemList.add(item);
        // Dating plane shows for anyone on mic, or for the host once the live has started.
        if (AudioRoomManager.getInstance().isOnMic()
                || (AudioRoomManager.getInstance().isStartLive() && AudioRoomManager.getInstance().isHost())) {
            actionItemList.add(new ActionItem(R.string.dating_plane, R.drawable.room_icon_dating_plane));
        }

        //超管封禁房间
        if (UserManager.getInstance().getUserBean().getUserType() == 3) {
            // Room ban is added only for users whose user type is 3.
            actionItemList.add(new ActionItem(R.string.admin_ban, R.drawable.icon_room_action_ban));
        }

        // At this point the list already holds at least six items (invite, gift animation,
        // roshambo, fruit machine, ferris wheel, dice), so with the game item the check below
        // always passes and game rooms get a five-column grid.
        if (KtUtils.isGame()) {
            // 游戏
            actionItemList.add(new ActionItem(R.string.game, R.drawable.room_game_into));
            if(actionItemList.size() >= 5) {
                layoutManager.setSpanCount(5);
            }
        }
        // Replacing the data redraws the whole grid, so one-off icon edits made in the click
        // handler are overwritten by the recomputed state.
        myAdapter.setNewData(actionItemList);
    }

    /**
     * Must run before initMenuData, which relies on layoutManager and myAdapter being set here; it
     * calls initMenuData itself at the end.
     */
    private void initView() {
        FrameLayout mingFrameLayout = mRootView.findViewById(R.id.frame_layout);
        // A tap on the frame outside the grid also hides the mask slice, then closes the menu.
        mingFrameLayout.setOnClickListener(view -> {
            EventBus.getDefault().post(new HideMaskSlice());
            onClose();
        });
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view_action);
        // Starts with four columns; initMenuData may raise this to five.
        recyclerView.setLayoutManager(layoutManager = new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(myAdapter = new MyAdapter(R.layout.room_item_menu));
        myAdapter.setOnItemClickListener(new BaseNoDoubleItemClickListener() {
            @Override
            public void onItemClickDouble(BaseQuickAdapter adapter, View view, int position) {
                boolean isMarkTime = false;
                // Reads the item through the adapter; a null item ends the handler without hiding
                // the mask or closing.
                ActionItem item = (ActionItem) myAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The mask is hidden for every tap before routing, including taps that keep the
                // menu open.
                EventBus.getDefault().post(new HideMaskSlice());
                // Cases match string resource ids, so resName is both the visible label and the
                // action key; a new item needs a matching case here or it falls to default and
                // only closes the menu.
                switch (item.getResName()) {
                    case R.string.admin_ban:
                        List<DialogList.Item> list = new ArrayList<>();
                        // Item ids 111, 222 and 333 map to 1, 3 and 7 days in the listener below,
                        // and the labels are formatted with those same counts.
                        list.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10, 1), 111));
                        list.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10, 3), 222));
                        list.add(new DialogList.Item(ResourceHelper.format(R.string.days_1_10, 7), 333));
                        new DialogList(getActivity(),
                                getActivity().getString(R.string.cancel), list,
                                new DialogList.OnDialogItemClickListener() {
                                    @Override
                                    public void onDialogItemClick(DialogList.Item item, int position) {
                                        // Starts at one day, so an id outside the three cases
                                        // still bans for one day.
                                        int days = 1;
                                        int id = (int) item.itemId;
                                        switch (id) {
                                            case 111:
                                                days = 1;
                                                break;
                                            case 222:
                                                days = 3;
                                                break;
                                            case 333:
                                                days = 7;
                                                break;
                                        }
                                        // The request takes hours: a choice of 3 days sends 3 * 24
                                        // = 72.
                                        RoomRequest.adminBanRoom(days * 24, new RequestCallback<String>() {
                                            @Override
                                            public void onSuccess(String s) {
                                                // After a successful ban the room activity is
                                                // finished unless it is already finishing, then a
                                                // success toast is shown.
                                                if(!getActivity().isFinishing()) {
                                                    getActivity().finish();
                                                }
                                                ToastUtils.showShort(R.string.success);
                                            }

                                            @Override
                                            public void onError(ApiException ex) {
                                                ToastUtils.showShort(R.string.request_fail);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
                        break;
                    case R.string.text_room_gift_dynamic:
                        // True here means animations are currently turned off, so the first branch
                        // turns them on and the else branch turns them off.
                        boolean isShowAnim = AppUtils.isHideAppAnim();
                        int index = myAdapter.getData().size() - 1;
                        ActionItem lastItem = myAdapter.getData().get(index);
                        // Low-end phones must confirm before turning animations on, while other
                        // phones must confirm before turning them off; the other direction applies
                        // at once.
                        if (isShowAnim) {
                            //以前是关闭的
                            if (AppUtils.isLowPhone()) {
                                //低端机
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                                // The confirm callback runs after the click handler has already
                                // rebuilt the menu, so it calls initMenuData again to show the new
                                // state.
                                twoButtonDialog.setContentRes(R.string.text_special_effects_off_prompt)
                                        .setSure(R.string.sure,
                                                () -> {
                                                    //低端机
                                                    lastItem.setResImage(R.drawable.room_action_gift_dynamic_on);
                                                    myAdapter.notifyItemChanged(position, lastItem);
                                                    SPUtils.getInstance().put("isShowAppAnim", false);
                                                    EventBus.getDefault().post(new GiftDynamicEvent());
                                                    initMenuData();
                                                })
                                        .setCancel(R.string.cancel, () -> {
                                        })
                                        .show();
                            } else {
                                // Writes false to the "isShowAppAnim" preference and posts
                                // GiftDynamicEvent so listeners reapply the setting; the rebuild
                                // at the end of the handler re-reads AppUtils.isHideAppAnim() for
                                // the icon.
                                lastItem.setResImage(R.drawable.room_action_gift_dynamic_on);
                                myAdapter.notifyItemChanged(position,lastItem);
                                SPUtils.getInstance().put("isShowAppAnim", false);
                                EventBus.getDefault().post(new GiftDynamicEvent());
                            }
                        } else {
                            //以前是开启的
                            if (AppUtils.isLowPhone()) {
                                //低端机
                                lastItem.setResImage(R.drawable.room_action_gift_dynamic_off);
                                myAdapter.notifyItemChanged(position, lastItem);
                                // The opposite switch: writes true to the same preference and
                                // posts the same event.
                                SPUtils.getInstance().put("isShowAppAnim", true);
                                EventBus.getDefault().post(new GiftDynamicEvent());
                            } else {
                                //高端机
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                                // Non-low-end phones confirm before turning animations off; as
                                // above, the confirm callback rebuilds the menu itself.
                                twoButtonDialog.setContentRes(R.string.text_room_gift_dynamic_isclose)
                                        .setSure(R.string.sure, () -> {
                                            lastItem.setResImage(R.drawable.room_action_gift_dynamic_off);
                                            myAdapter.notifyItemChanged(position, lastItem);
                                            SPUtils.getInstance().put("isShowAppAnim", true);
                                            EventBus.getDefault().post(new GiftDynamicEvent());
                                            initMenuData();
                                        })
                                        .setCancel(R.string.cancel, () -> {
                                        }).show();
                            }
                        }
                        // Keeps the menu open after the toggle so any confirmation dialog shows
                        // over it, and rebuilds instead of closing.
                        isMarkTime = true;
                        break;
                    case R.string.background:// 房间背景
                        RoomBackgroundActivity.jumpActivity(getActivity());
                        break;
                    case R.string.music:// 房间音乐
                        EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_CREATE_ROOM_DIALOG, RoomMusicSlice.class));
                        break;
                    case R.string.follow:// 关注房间
                        ViewModelProviders.of(getActivity()).get(RoomViewModel.class).follow(AudioRoomManager.getInstance().getRoomId());
                        break;
                    case R.string.room_chat_display:// 开关公屏聊天
                        // Sends the opposite of the cached isOpenChat, so an out-of-date cache
                        // sends the same request the user just saw take effect.
                        RoomViewModel roomViewModel = ViewModelProviders.of(getActivity()).get(RoomViewModel.class);
                        if (isOpenChat) {
                            roomViewModel.closeChat(AudioRoomManager.getInstance().getRoomId());
                        } else {
                            roomViewModel.openChat(AudioRoomManager.getInstance().getRoomId());
                        }
                        break;
                    case R.string.admin:// 管理员设置
                        RoomAdminActivity.jumpActivity(getActivity());
                        break;
                    case R.string.un_follow:// 取关房间
                        ViewModelProviders.of(getActivity()).get(RoomViewModel.class).unFollow(AudioRoomManager.getInstance().getRoomId());
                        break;
                    case R.string.dress_up_room:
                        EventBus.getDefault().post(new OpenRoomDressUpEvent());
                        break;
                    case R.string.room_blacklist:
                        Intent intent = new Intent(getActivity(), RoomBlackActivity.class);
                        intent.putExtra("id", AudioRoomManager.getInstance().getRoomId());
                        getActivity().startActivity(intent);
                        break;
                    case R.string.dating_plane:
                        showPlaneDialog();
                        break;
                    case R.string.dice:
                        // Only sends a dice message while chat is open; otherwise a toast tells
                        // the user the host closed chat.
                        if (isOpenChat) {
                            ViewModelProviders.of(getActivity()).get(RoomViewModel.class).sendDiceMessage(AudioRoomManager.getInstance().getRoomId());
                        } else {
                            ToastUtils.showShort(R.string.host_close_chat);
                        }
                        break;
                    case R.string.winner:
                        WinnerResultBean winnerResultBean = WinnerManager.getInstance().getWinnerResultBean();
                        // With no winner result, the settings screen opens.
                        if (winnerResultBean == null) {
                            //打开设置
                            EventBus.getDefault().post(new OpenWinnerSettingEvent());
                        } else {
                            //是否再设置时间范围内
                            long endTime = winnerResultBean.getEndTime();
                            long time = WinnerManager.getInstance().getCurrentTime();
                            // Example: endTime 1000, current time 1200 and state 1 opens settings;
                            // the same times with any other state, or any time at or before 1000,
                            // open the running winner view.
                            if (time > endTime && winnerResultBean.getState() == 1) {
                                //打开设置
                                EventBus.getDefault().post(new OpenWinnerSettingEvent());
                            } else {
                                EventBus.getDefault().post(new OpenWinnerEvent());
                            }
                        }
                        break;
                    case R.string.to_report:
                        // A report needs room info for both ids, which are passed as strings;
                        // without it the tap only closes the menu.
                        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                        if (roomInfoBean != null) {
                            ReportActvity.Companion.jumpActivity(getActivity(), roomInfoBean.getUserId() + "", roomInfoBean.getRoomId() + "");
                        }
                        break;
                    case R.string.fruit_machine:
                        EventBus.getDefault().post(new OpenRoomFruitEvent());
                        break;
                    case R.string.ferris_name:
                        FerrisWheelDialogFragment ferrisWheelDialogFragment = new FerrisWheelDialogFragment();
                        // Shown with the tag "ferris" through showAllowingStateLoss, so this show
                        // goes ahead even after the activity's state has been saved.
                        DialogFragmentExtKt.showAllowingStateLoss(ferrisWheelDialogFragment, getActivity().getSupportFragmentManager(), "ferris");
                        break;
                    case R.string.game:
                        EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_CREATE_ROOM_DIALOG, RoomGameSlice.class));
                        break;
                    case R.string.invite:
                        EventBus.getDefault().post(new RoomPagerChangeEvent(2));
                        break;
                    case R.string.room_fire_power:
                        EventBus.getDefault().post(new OpenFirePowerEvent());
                        break;
                    case R.string.text_room_pk:
                        EventBus.getDefault().post(new OpenRoomPKEvent());
                        break;
                    case R.string.roshambo:
                        // Posts the playing event if the user is already in a roshambo game, or
                        // the event that opens the guessing screen if not.
                        boolean isPlaying = FingerManager.getInstance().isPlaying();
                        if (isPlaying) {
                            //开启是正在参与游戏
                            EventBus.getDefault().post(new OpenFingerGuessPlayingEvent());
                        } else {
                            //未参与游戏
                            EventBus.getDefault().post(new OpenFingerGuessingEvent());
                        }
                        break;
                    default:
                        break;
                }
                // Every case but the animation toggle closes the menu; the toggle rebuilds it in
                // place.
                if (!isMarkTime) {
                    onClose();
                } else {
                    initMenuData();
                }

            }
        });
        initMenuData();
    }

    @Override
    protected Animation getOpenAnim() {
        // Loaded fresh from resources on each call.
        return AnimationUtils.loadAnimation(getActivity(), R.anim.room_slice_entry_enter);
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.room_slice_entry_out);
    }

    /**
     * Opens the menu with animation; show also rebuilds the items.
     */
    public void open(OpenRoomActionEvent openRoomActionEvent) {
        show(true);
    }

    /**
     * The menu is a slice of the room screen, not of a dialog: closing hides it.
     */
    @Override
    public void onClose() {
        hide(true);
    }

    @Override
    public void show(boolean showAnimation) {
        // The base class shows first, then initMenuData rebuilds the items, so role, mic and room
        // changes since the last open are picked up.
        super.show(showAnimation);
        initMenuData();
    }

    /**
     * Binds each ActionItem to the item layout, setting the title, the icon and the dimmed state.
     */
    class MyAdapter extends BaseQuickAdapter<ActionItem, BaseViewHolder> {
        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ActionItem actionItem) {
            holder.setText(R.id.itemTitle, actionItem.resName)
                    .setImageResource(R.id.image_view, actionItem.resImage);
            // Disabled items draw their icon at 30% opacity but still receive taps; the click
            // handler decides what a disabled item does.
            if (actionItem.disable == 1) {
                holder.setAlpha(R.id.image_view, 0.3f);
            } else {
                holder.setAlpha(R.id.image_view, 1.0f);
            }
        }
    }

    /**
     * Menu entry model: two resource ids plus a disable flag.
     */
    static class ActionItem {
        /**
         * 1 marks the item disabled and 0 enabled; it defaults to 0, and only the dice item sets
         * it.
         */
        private int disable;
        /**
         * String resource id used as the label and as the switch key in the click handler.
         */
        private int resName;
        private int resImage;

        public ActionItem(int resName, int resImage) {
            this.resName = resName;
            this.resImage = resImage;
        }

        public int getResImage() {
            return resImage;
        }

        public int getResName() {
            return resName;
        }

        public void setResImage(int resImage) {
            this.resImage = resImage;
        }

        public void setResName(int resName) {
            this.resName = resName;
        }
    }


    /**
     * Opens the dating plane dialog only when the server reports no remaining countdown; otherwise
     * a toast shows the time left.
     */
    private void showPlaneDialog() {
        // Created once and kept in the field, so repeated taps reuse the same dialog instance.
        if (dialog == null) {
            dialog = new SendDatingPlaneDialog();
        }
        RoomRequest.loadCountTime(new RequestCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                // The reply may come back after the activity has finished or been destroyed, so
                // nothing is shown in that case.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    // A countdown of 0 means the plane can be sent; the isAdded check keeps the
                    // reused dialog from being shown twice.
                    if (aLong == 0) {
                        if (!dialog.isAdded()) {
                            dialog.show(getActivity().getSupportFragmentManager(), "plane");
                        }
                    } else {
                        // Any nonzero countdown is formatted by DateTimeUtils.countTime and placed
                        // into the counting_time string.
                        String timeStr = DateTimeUtils.countTime(aLong);
                        ToastUtils.showShort(ResourceHelper.format(ResourceHelper.getString(R.string.counting_time), timeStr));
                    }

                }

            }

            // If the countdown request fails, a request-failed message is shown.
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(R.string.request_fail);
            }
        });
    }
}
