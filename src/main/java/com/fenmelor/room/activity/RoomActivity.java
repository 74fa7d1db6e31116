/*
 * Builds a room screen out of slices and keeps them in step with the current room. createSlices
 * makes the fixed set of slices. layoutSlice gives each slice its ConstraintSet anchors. The game,
 * winner and finger-guessing slices are built later, on their first event, through initSlice and
 * addSlice. onInited runs at start and again from onNewIntent; it hides the overlay slices and
 * shows either the live slice or the background, pager and info slices, as AudioRoomManager
 * reports the room type. EventBus handlers open dialogs and slices and react to kick-outs, room
 * type changes, preview and live switches, and closing the room. onBackPressed closes one visible
 * overlay per press, in a fixed order, before the activity itself may close.
 */
package com.fenmelor.room.activity;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.fenmelor.active.activity.ActiveInfoActivity;
import com.fenmelor.base.CloseLiveEvent;
import com.fenmelor.base.ClosePKRoomEvent;
import com.fenmelor.base.ClosePKRoomTipEvent;
import com.fenmelor.base.OpenLiveEvent;
import com.fenmelor.base.PreviewCloseEvent;
import com.fenmelor.base.PreviewOpenEvent;
import com.fenmelor.room.R;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.CloseRoomDressUpEvent;
import com.fenmelor.room.bean.event.GameHintNotice;
import com.fenmelor.room.bean.event.OpenFingerGuessingEvent;
import com.fenmelor.room.bean.event.OpenFirePowerEvent;
import com.fenmelor.room.bean.event.OpenRoomActionEvent;
import com.fenmelor.room.bean.event.OpenRoomFruitEvent;
import com.fenmelor.room.bean.event.OpenRoomMixEvent;
import com.fenmelor.room.bean.event.OpenRoomNotiEvent;
import com.fenmelor.room.bean.event.OpenRoomPKEvent;
import com.fenmelor.room.bean.event.OpenWinnerEvent;
import com.fenmelor.room.bean.event.OpenWinnerSettingEvent;
import com.fenmelor.room.dialog.QuitPKDialog;
import com.fenmelor.room.dialog.RoomActiveRemindDialog;
import com.fenmelor.room.dialog.RoomApplyUpMicDialog;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.room.dialog.RoomFirePowerDialog;
import com.fenmelor.room.dialog.RoomGetNewRewardDialog;
import com.fenmelor.room.dialog.RoomMixSliceDialog;
import com.fenmelor.room.dialog.RoomPKSliceDialog;
import com.fenmelor.room.slice.RoomActionBarSlice;
import com.fenmelor.room.slice.RoomBgSlice;
import com.fenmelor.room.slice.RoomFinishSlice;
import com.fenmelor.room.slice.RoomGameConfigSlice;
import com.fenmelor.room.slice.RoomGifSlice;
import com.fenmelor.room.slice.RoomGiftComboSlice;
import com.fenmelor.room.slice.RoomGiftShowSlice;
import com.fenmelor.room.slice.RoomHideMicTopSlice;
import com.fenmelor.room.slice.RoomInfoSlice;
import com.fenmelor.room.slice.RoomIntoCarSlice;
import com.fenmelor.room.slice.RoomLiveSlice;
import com.fenmelor.room.slice.RoomLuckyGiftSlice;
import com.fenmelor.room.slice.RoomMaskSlice;
import com.fenmelor.room.slice.RoomPKSvgaSlice;
import com.fenmelor.room.slice.RoomPagerSlice;
import com.fenmelor.room.slice.RoomSendMessageSlice;
import com.fenmelor.room.slice.RoomSudGameSlice;
import com.fenmelor.room.slice.RoomUserCardSlice2;
import com.fenmelor.room.slice.RoomWinnerSettingSlice;
import com.fenmelor.room.slice.RoomWinnerSlice;
import com.fenmelor.room.slice.RoomFruitSlice;
import com.fenmelor.room.slice.RoomFingerGuessingListSlice;
import com.fenmelor.room.slice.RoomFingerGuessingSlice;
import com.fenmelor.room.slice.RoomFingerGuessingPlayingSlice;
import com.fenmelor.util.NewRechargeRewardHelper;
import com.lee.module_base.api.bean.event.FirstQuitRoomEvent;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessPlayingEvent;
import com.lee.module_base.api.bean.room.event.ShowFingerGameListEvent;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.activity.SliceActivity;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.GameManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.manager.WinnerManager;
import com.lee.module_base.base.rongCloud.ws.message.MasterChangeRoomTypeData;
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveStartMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGetNewRewardMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickOutMessage;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerInitMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DialogFragmentExtKt;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;

import app.live.LiveRoomManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomActivity extends SliceActivity {

    /**
     * Every slice field down to roomIntoCarSlice is assigned in createSlices, so each one is
     * non-null once slices exist. roomWinnerSettingSlice, roomWinnerSlice, roomFruitSlice and the
     * three finger-guessing slices stay null until their open handler builds them, which is why
     * onBackPressed null-checks them.
     */
    private RoomLiveSlice roomLiveSlice;
    RoomBgSlice roomBgSlice;
    RoomInfoSlice roomInfoSlice;
    RoomPagerSlice pagerSlice;
    RoomSudGameSlice mSudGameSlice;

    private RoomHideMicTopSlice roomHideMicTopSlice;
    RoomMaskSlice roomMaskSlice;
    RoomActionBarSlice roomActionBarSlice;
    RoomUserCardSlice2 roomUserCardSlice;
    RoomGifSlice roomGifSlice;
    RoomGiftShowSlice roomGiftShowSlice;
    RoomGiftComboSlice roomGiftComboSlice;
    RoomFinishSlice roomFinishSlice;
    RoomSendMessageSlice roomSendMessageSlice;
    private RoomPKSvgaSlice roomPKSvgaSlice;
    /**
     * Both winner fields are built on demand: the setting slice by open(OpenWinnerSettingEvent),
     * the game panel by addWinnerSlice.
     */
    RoomWinnerSettingSlice roomWinnerSettingSlice;
    RoomWinnerSlice roomWinnerSlice;
    // The room games of the chat hints, created lazily like the winner setting slice.
    RoomFruitSlice roomFruitSlice;
    /**
     * makeFingerGuessingSlices builds the list and choose slices together. The playing slice is
     * built either there or alone by open(OpenFingerGuessPlayingEvent), whichever runs first.
     */
    RoomFingerGuessingListSlice fingerGuessingListSlice;
    RoomFingerGuessingSlice fingerGuessingSlice;
    RoomFingerGuessingPlayingSlice fingerGuessingPlayingSlice;
    private RoomLuckyGiftSlice roomLuckyGiftSlice;
    private RoomGameConfigSlice gameConfigSlice;
    private RoomIntoCarSlice roomIntoCarSlice;

    /**
     * Read and cleared by onInited. onNewIntent calls onInited again, so this flag separates the
     * first pass from every later one.
     */
    private boolean isFirstInto = true;

    /**
     * Each dialog is created on its first event and then reused for every later event of the same
     * kind.
     */
    private RoomFirePowerDialog roomFirePowerDialog;
    private RoomPKSliceDialog roomPKDialog;
    private RoomMixSliceDialog roomMixSliceDialog;
    RoomActiveRemindDialog remindDialog;//活动开启提醒弹窗
    private RoomGetNewRewardDialog newRewardDialog;//收到新奖励弹窗

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @NonNull
    @Override
    protected List<BaseSlice> createSlices() {
        // Every field is assigned before any slice is added. roomInfoSlice is added before
        // pagerSlice and roomHideMicTopSlice, the two slices that layoutSlice anchors to
        // roomInfoSlice's id.
        List<BaseSlice> roomSlices = new ArrayList<>();
        roomLiveSlice = new RoomLiveSlice();
        roomBgSlice = new RoomBgSlice();
        roomInfoSlice = new RoomInfoSlice();
        pagerSlice = new RoomPagerSlice();
        mSudGameSlice = new RoomSudGameSlice();
        roomHideMicTopSlice = new RoomHideMicTopSlice();
        roomMaskSlice = new RoomMaskSlice();
        roomActionBarSlice = new RoomActionBarSlice();
        roomUserCardSlice = new RoomUserCardSlice2();
        roomGifSlice = new RoomGifSlice();
        roomGiftShowSlice = new RoomGiftShowSlice();
        roomGiftComboSlice = new RoomGiftComboSlice();
        roomFinishSlice = new RoomFinishSlice();
        roomSendMessageSlice = new RoomSendMessageSlice();
        roomPKSvgaSlice = new RoomPKSvgaSlice();
        roomLuckyGiftSlice = new RoomLuckyGiftSlice();
        gameConfigSlice = new RoomGameConfigSlice();
        roomIntoCarSlice = new RoomIntoCarSlice();
        roomSlices.add(roomBgSlice);
        roomSlices.add(roomLiveSlice);
        roomSlices.add(mSudGameSlice);
        roomSlices.add(roomInfoSlice);
        roomSlices.add(pagerSlice);
        roomSlices.add(roomGiftShowSlice);
        roomSlices.add(roomGiftComboSlice);
        roomSlices.add(roomMaskSlice);
        roomSlices.add(roomActionBarSlice);
        roomSlices.add(roomSendMessageSlice);
        roomSlices.add(roomUserCardSlice);
        roomSlices.add(roomGifSlice);
        roomSlices.add(roomFinishSlice);
        roomSlices.add(roomHideMicTopSlice);
        roomSlices.add(roomPKSvgaSlice);
        roomSlices.add(roomLuckyGiftSlice);
        roomSlices.add(gameConfigSlice);
        roomSlices.add(roomIntoCarSlice);

        return roomSlices;
    }

    @Override
    protected void layoutSlice(BaseSlice slice, ConstraintSet constraintSet, int id) {

        if (slice.equals(roomInfoSlice)) {
            constraintSet.connect(id, TOP, PARENT_ID, TOP);//自己的上边，连接父布局的上边。
            constraintSet.setMargin(id, ConstraintSet.TOP, ScreenUtil.dp2px(10));
        }

        // The pager fills the space between the bottom of roomInfoSlice and the bottom of the
        // parent.
        if (slice.equals(pagerSlice)) {
            constraintSet.connect(id, TOP, roomInfoSlice.getId(), BOTTOM);
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }

        if (slice.equals(mSudGameSlice)) {
            constraintSet.connect(id, TOP, PARENT_ID, TOP);//自己的上边，连接父布局的上边。
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }

        if (slice.equals(roomGiftShowSlice)) {
            constraintSet.connect(id, TOP, PARENT_ID, TOP);//自己的上边，连接父布局的上边。
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }
        if (slice.equals(roomLuckyGiftSlice)) {
            constraintSet.connect(id, TOP, PARENT_ID, TOP);//自己的上边，连接父布局的上边。
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);

        }

        if (slice.equals(roomUserCardSlice)) {
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
            constraintSet.connect(id, TOP, PARENT_ID, TOP);
            constraintSet.connect(id, START, PARENT_ID, START);
            constraintSet.connect(id, END, PARENT_ID, END);
        }
        if (slice.equals(roomGifSlice)) {
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }

        if (slice.equals(roomIntoCarSlice)) {
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }

        // These game slices are null until their open handlers create them, so this branch can
        // match only once they exist. Each is pinned to the parent bottom only.
        if (slice.equals(roomFruitSlice) || slice.equals(fingerGuessingListSlice)
                || slice.equals(fingerGuessingSlice) || slice.equals(fingerGuessingPlayingSlice)) {
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }

        if (slice.equals(roomWinnerSettingSlice) || slice.equals(roomWinnerSlice)) {
            constraintSet.connect(id, TOP, PARENT_ID, TOP);
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }

        if (slice.equals(roomGiftComboSlice)) {
            // The combo slice sits 75 dp above the parent bottom. Its start and end are both tied
            // to the parent, which centres it horizontally.
            constraintSet.setMargin(id, ConstraintSet.BOTTOM, ScreenUtil.dp2px(75));
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
            constraintSet.connect(id, START, PARENT_ID, START);
            constraintSet.connect(id, END, PARENT_ID, END);
        }
        if (slice.equals(roomSendMessageSlice)) {
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }
        if (slice.equals(roomActionBarSlice)) {
            constraintSet.connect(id, TOP, PARENT_ID, TOP);
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }
        if (slice.equals((roomFinishSlice))) {
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
            constraintSet.connect(id, TOP, PARENT_ID, TOP);
            constraintSet.connect(id, START, PARENT_ID, START);
            constraintSet.connect(id, END, PARENT_ID, END);
        }

        if (slice.equals((roomHideMicTopSlice))) {
            constraintSet.connect(id, TOP, PARENT_ID, TOP);
            // Spans from the parent top down to the bottom edge of roomInfoSlice, so it covers
            // exactly the info area.
            constraintSet.connect(id, BOTTOM, roomInfoSlice.getId(), BOTTOM);
        }

        if (slice.equals((roomPKSvgaSlice))) {
            constraintSet.connect(id, TOP, PARENT_ID, TOP);
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }

        if (slice.equals(gameConfigSlice)) {
            constraintSet.connect(id, BOTTOM, PARENT_ID, BOTTOM);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setStatusBarStyle(105);
    }

    @Override
    public void onBackPressed() {
        // Each check closes one visible slice and returns, so one press closes one overlay. The
        // order here sets which overlay goes first when several are visible. Hiding the mask also
        // posts MaskClickEvent, so subscribers react as if the mask had been tapped.
        if (roomMaskSlice != null && roomMaskSlice.isShow()) {
            roomMaskSlice.hide(false);
            EventBus.getDefault().post(new MaskClickEvent());

            return;
        }

        if (roomUserCardSlice != null && roomUserCardSlice.isShow()) {
            roomUserCardSlice.hide(false);
            return;
        }

        if (roomSendMessageSlice != null && roomSendMessageSlice.isShow()) {
            roomSendMessageSlice.hide(false);
            return;
        }
        if (roomFinishSlice != null && roomFinishSlice.isShow()) {
            roomFinishSlice.hide(false);
            return;
        }
        // Null-checked because the winner setting slice exists only after its first open event.
        if (roomWinnerSettingSlice != null && roomWinnerSettingSlice.isShow()) {
            roomWinnerSettingSlice.hide();
            return;
        }
        if (roomHideMicTopSlice != null && roomHideMicTopSlice.isShow()) {
            // The dress-up slice is not hidden here. A CloseRoomDressUpEvent is posted and the
            // closing is left to whoever handles it, and the press stops there.
            EventBus.getDefault().post(new CloseRoomDressUpEvent());
            return;
        }
        if (roomLuckyGiftSlice != null && roomLuckyGiftSlice.isShow()) {
            roomLuckyGiftSlice.hide();
            return;
        }
        if (gameConfigSlice != null && gameConfigSlice.isShow()) {
            gameConfigSlice.hide();
            return;
        }

        // 直播中：主播PK时先弹退出确认，匹配PK中则提示不能退出
        if (AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isStartLive()) {
            // A host who is in a PK gets ClosePKRoomTipEvent, which receivedClosePKRoomTipEvent
            // turns into a QuitPKDialog. A user whose PK state is still waiting for a match gets a
            // toast instead. In both cases the activity stays open.
            if (AudioRoomManager.getInstance().isHost() && AudioRoomManager.getInstance().isPKing()) {
                EventBus.getDefault().post(new ClosePKRoomTipEvent());
                return;
            } else if (AudioRoomManager.getInstance().getPkState() == AudioRoomManager.STATE_PK_WAIT) {
                ToastUtils.showShort(R.string.current_pk_matching_tip);
                return;
            }
        }
        super.onBackPressed();
        // Stored only when the press reaches super.onBackPressed. receivedCloseRoomEvent sets the
        // same flag when the room is closed by event.
        SPUtils.getInstance().put("IS_SHOW_GUIDE_POP", Boolean.TRUE);

    }

    @Override
    protected void onDestroy() {
        // Clears the stored PK id list when the room screen goes away. If IS_SHOW_GAME_POP is
        // false and KtUtils.isGame() is false, GameHintNotice is posted and the flag is left
        // unchanged. Otherwise the flag is set to true, which stops the notice from being posted
        // on any later destroy.
        SPUtils.getInstance().remove("initiate_pk_ids");
        if (!SPUtils.getInstance().getBoolean("IS_SHOW_GAME_POP") && !KtUtils.isGame()) {
            EventBus.getDefault().post(new GameHintNotice());
        } else {
            SPUtils.getInstance().put("IS_SHOW_GAME_POP", Boolean.TRUE);
        }
        // Clears Glide's memory cache through the application context before the base class tears
        // down.
        Glide.get(AppUtils.getContext()).clearMemory();
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        // Counts one room join with NewRechargeRewardHelper each time the base class runs onInit.
        NewRechargeRewardHelper.addJoinCount();
    }

    @Override
    protected void onInited() {
        // Starts every overlay slice hidden, whatever was visible before. This matters when
        // onNewIntent reruns this method on an activity that is already open.
        roomMaskSlice.hide(false);
        roomActionBarSlice.hide(false);
        roomUserCardSlice.hide(false);
        roomGifSlice.hide(false);
        roomFinishSlice.hide(false);
        roomHideMicTopSlice.hide(false);
        roomPKSvgaSlice.hide(false);
        roomLuckyGiftSlice.hide(false);
        // Starts the pager at position 1. Page scroll offsets go to the live slice only while it
        // is shown.
        pagerSlice.setCurrentPosition(1);
        pagerSlice.setOnPageChangeListener((position, positionOffset, positionOffsetPixels) -> {
            if (roomLiveSlice.isShow()) {
                roomLiveSlice.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });

        mSudGameSlice.hide(false);
        gameConfigSlice.hide(false);
        // Null-checked because the setting slice is created lazily.
        if (roomWinnerSettingSlice != null && roomWinnerSettingSlice.isShow()) {
            roomWinnerSettingSlice.hide(false);
        }
        // Live room: the background slice is hidden and its resources released. On the first pass
        // the live slice is left as it is. On later passes it is shown if it was hidden, and
        // setLiveState is called in both cases.
        if (AudioRoomManager.getInstance().isLiveRoom()) {
            roomBgSlice.hide(false);
            if (!isFirstInto) {
                if (!roomLiveSlice.isShow()) {
                    roomLiveSlice.show(false);
                    roomLiveSlice.setLiveState();
                } else {
                    roomLiveSlice.setLiveState();
                }
            }
            roomBgSlice.releaseRes();
            if (gameConfigSlice != null) {
                gameConfigSlice.hide(false);
            }
        } else {
            roomBgSlice.show();
            pagerSlice.show();
            roomInfoSlice.show();
            roomBgSlice.startRes();
            roomLiveSlice.hide(false);
        }
        if (isFirstInto) {
            //响应房间麦位点击事件
            KtUtilsKt.ROOM_SLICE_OPEN_EVENT.observe(this, (Observer<Integer>) type -> {
                // Only type 1 is handled; it opens RoomApplyUpMicDialog. Every other value is
                // ignored.
                if (type == 1) {
                    DialogFragmentExtKt.showAllowingStateLoss(RoomApplyUpMicDialog.Companion.newInstance(), getSupportFragmentManager(), "RoomApplyUpMicDialog");
                }
            });
            //响应游戏加载事件
            KtUtilsKt.ROOM_LOAD_GAME_USER_EVENT.observe(this, (Observer<Boolean>) o -> {
                LogUtils.eTag("SuddenGameRoom", "开始查询游戏状态，ROOM_LOAD_GAME_USER_EVENT");
                // Any value from ROOM_LOAD_GAME_USER_EVENT triggers a fresh game-state query
                // through GameManager; the Boolean itself is not read.
                GameManager.Companion.getInstance().getSudGameState();
            });
        }
        // Cleared after the first pass, so only the first onInited skips the live-slice branch
        // above and only the first registers the observers.
        isFirstInto = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reapplies the full slice visibility for the current room when the activity receives a
        // new intent. By then isFirstInto is false, so the live-slice branch runs and no observers
        // are added again.
        super.onNewIntent(intent);
        onInited();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An AudioRoomManager room id of -1 closes this screen each time it resumes.
        if (AudioRoomManager.getInstance().getRoomId() == -1) {
            finish();
        }
    }

    public void performClick(float x, float y) {
        // Forwards click coordinates only while the live slice is shown; otherwise the click is
        // dropped.
        if (roomLiveSlice.isShow()) {
            roomLiveSlice.performClick(x, y);
        }
    }

    @Override
    public boolean registerEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kickOutRoom(RoomKickOutMessage message) {
        // Only the user named in kickedUserId reacts. The client role goes to LiveRoomManager
        // before the activity finishes and the room sound is reset.
        if (UserManager.getInstance().isSelf(message.kickedUserId)) {
            LiveRoomManager.getInstance().setClientRole(2);
            finish();
            KtUtils.closeRoomResetSound();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomType(MasterChangeRoomTypeData data) {
        // ROOM_VIDEO_LIVE shows the live slice, then hides the background and releases its
        // resources. Any other type does the reverse and restarts the background resources. Pager
        // and info are shown in both cases.
        if (data.getRoomType() == AudioRoomManager.ROOM_VIDEO_LIVE) {
            roomLiveSlice.show();
            pagerSlice.show();
            roomInfoSlice.show();
            roomBgSlice.hide();
            roomBgSlice.releaseRes();
        } else {
            roomBgSlice.show();
            pagerSlice.show();
            roomInfoSlice.show();
            roomLiveSlice.hide();
            roomBgSlice.startRes();
        }
    }

    public void showPKExitTip() {
        // A new QuitPKDialog is created on every call.
        new QuitPKDialog().show(getSupportFragmentManager(), "quitPkDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPK(OpenRoomPKEvent event) {
        // The PK dialog is kept after its first creation, so every later OpenRoomPKEvent shows the
        // same instance.
        if (roomPKDialog == null) {
            roomPKDialog = new RoomPKSliceDialog(this);
        }
        roomPKDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomMixEvent event) {
        if (roomMixSliceDialog == null) {
            roomMixSliceDialog = new RoomMixSliceDialog(this);
        }
        roomMixSliceDialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void openNewRewardDialog(RoomGetNewRewardMessage message) {
        UserManager.getInstance().updateUserDayReward();
        if (newRewardDialog == null) {
            newRewardDialog = new RoomGetNewRewardDialog(this);
        }
        newRewardDialog.show();
        EventBus.getDefault().removeStickyEvent(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(ShowFingerGameListEvent event) {
        // The list, the choose slice (which listens for the list's choice itself) and the playing
        // panel are created on the first open.
        makeFingerGuessingSlices();
        fingerGuessingListSlice.openEvent(event);
    }

    /**
     * A new game (the action menu's rock paper scissors): the choose slice listens for this itself
     * once it is there, so the first time it is made here and told.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenFingerGuessingEvent event) {
        if (fingerGuessingSlice == null) {
            makeFingerGuessingSlices();
            fingerGuessingSlice.openEvent(event);
        }
    }

    /**
     * Everything is guarded by the list slice being null, so the list and choose slices are built
     * once, together. Each slice goes through initSlice and then addSlice. The choose slice is
     * hidden straight away, because it opens itself when its event comes. The inner check skips
     * the playing slice if open(OpenFingerGuessPlayingEvent) already built it.
     */
    private void makeFingerGuessingSlices() {
        if (fingerGuessingListSlice == null) {
            fingerGuessingListSlice = new RoomFingerGuessingListSlice();
            initSlice(fingerGuessingListSlice);
            addSlice(fingerGuessingListSlice);
            fingerGuessingSlice = new RoomFingerGuessingSlice();
            initSlice(fingerGuessingSlice);
            addSlice(fingerGuessingSlice);
            fingerGuessingSlice.hide(false);
            // the playing panel watches the game's result from now on, not first on its own open,
            // when it would take the result left from before (FingerManager.playingResult) as new
            if (fingerGuessingPlayingSlice == null) {
                fingerGuessingPlayingSlice = new RoomFingerGuessingPlayingSlice();
                initSlice(fingerGuessingPlayingSlice);
                addSlice(fingerGuessingPlayingSlice);
                fingerGuessingPlayingSlice.hide(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomActionEvent event) {
        // The action bar slice exists from createSlices, so no lazy creation is needed here.
        roomActionBarSlice.open(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomFruitEvent event) {
        // The fruit slice is built and added on the first event. Every event, the first included,
        // is passed to open.
        if (roomFruitSlice == null) {
            roomFruitSlice = new RoomFruitSlice();
            initSlice(roomFruitSlice);
            addSlice(roomFruitSlice);
        }
        roomFruitSlice.open(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenFingerGuessPlayingEvent event) {
        // When built here the playing slice is not hidden, unlike in makeFingerGuessingSlices,
        // because openEvent follows at once.
        if (fingerGuessingPlayingSlice == null) {
            fingerGuessingPlayingSlice = new RoomFingerGuessingPlayingSlice();
            initSlice(fingerGuessingPlayingSlice);
            addSlice(fingerGuessingPlayingSlice);
        }
        fingerGuessingPlayingSlice.openEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenFirePowerEvent event) {
        if (roomFirePowerDialog == null) {
            roomFirePowerDialog = new RoomFirePowerDialog(this);
        }
        roomFirePowerDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPreviewLive(PreviewOpenEvent event) {
        pagerSlice.hide();
        mSudGameSlice.hide();
        roomInfoSlice.hide();
        roomBgSlice.hide();
        roomBgSlice.releaseRes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePreviewLive(PreviewCloseEvent event) {
        // Restores only what fits the room. The background comes back only in a non-live room and
        // the game slice only in a game room. The preview is stopped last.
        if (!AudioRoomManager.getInstance().isLiveRoom()) {
            roomBgSlice.show();
            roomBgSlice.startRes();
        }
        roomInfoSlice.show();
        pagerSlice.show();
        if (AudioRoomManager.getInstance().isGameRoom()) {
            mSudGameSlice.show();
        }
        LiveRoomManager.getInstance().stopPreview();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openLive(OpenLiveEvent event) {
        // The pager and info slices are shown and the background is dropped. The live slice's
        // visibility is not changed here.
        pagerSlice.show();
        roomInfoSlice.show();
        roomBgSlice.hide();
        roomBgSlice.releaseRes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(OpenRoomNotiEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeLive(CloseLiveEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenWinnerSettingEvent event) {
        // Built on the first event. Every event, the first included, goes to openEvent, so the
        // slice handles repeated opens itself.
        if (roomWinnerSettingSlice == null) {
            roomWinnerSettingSlice = new RoomWinnerSettingSlice();
            initSlice(roomWinnerSettingSlice);
            addSlice(roomWinnerSettingSlice);
        }
        roomWinnerSettingSlice.openEvent(event);
    }

    /**
     * The super-winner game panel is made, like the setting, on the first need: a game the user
     * created (OpenWinnerEvent) or another's game opening in the room (SuperWinnerInitMessage; the
     * creator's own panel waits for the answer to his create). From then on it follows the game itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openWinner(OpenWinnerEvent event) {
        if (roomWinnerSlice == null) {
            addWinnerSlice().openEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openWinner(SuperWinnerInitMessage event) {
        if (roomWinnerSlice == null && !WinnerManager.getInstance().isSelfCreate()) {
            addWinnerSlice().winnerStartEvent(event);
        }
    }

    /**
     * Creates, initialises and adds a new winner slice and stores it in roomWinnerSlice. The
     * slice's onResume is called directly before it is returned, so callers can chain the first
     * open call on the result.
     */
    private RoomWinnerSlice addWinnerSlice() {
        roomWinnerSlice = new RoomWinnerSlice();
        initSlice(roomWinnerSlice);
        addSlice(roomWinnerSlice);
        roomWinnerSlice.onResume();
        return roomWinnerSlice;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedCloseRoomEvent(ClosePKRoomEvent event) {
        // Leaves the room through AudioRoomManager before finishing. It then sets the guide flag,
        // sends the exit report point, resets the room sound and finally checks for the first-quit
        // prompt.
        AudioRoomManager.getInstance().leaveRoom();
        finish();
        SPUtils.getInstance().put("IS_SHOW_GUIDE_POP", Boolean.TRUE);
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_RoomExit"));
        KtUtils.closeRoomResetSound();
        firstQuitRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedClosePKRoomTipEvent(ClosePKRoomTipEvent event) {
        // Reached from onBackPressed when a host in a PK presses back.
        showPKExitTip();
    }

    private void firstQuitRoom() {
        // 注册满三天后退房不再提示
        if (UserManager.getInstance().getUserBean().getRegisterTime() + 3 * 24 * 60 * 60 * 1000L - System.currentTimeMillis() <= 0) return;
        // Only posts the event while IS_FIRST_QUIT_ROOM is false. The flag is not set here, so it
        // is up to the event's receivers to stop the prompt from repeating.
        if (!SPUtils.getInstance().getBoolean("IS_FIRST_QUIT_ROOM")) {
            EventBus.getDefault().post(new FirstQuitRoomEvent());
        }
    }

    /**
     * 活动开始时弹窗提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startActive(final RoomActiveStartMessage event) {
        // The dialog instance is reused, but the data and the click listener are replaced on every
        // message. The confirm button therefore always opens ActiveInfoActivity for the room id of
        // the latest event.
        if (event != null) {
            if (remindDialog == null) {
                remindDialog = new RoomActiveRemindDialog(this);
            }
            remindDialog.getData(event);
            remindDialog.setSelect(new RoomActiveRemindDialog.ClickListener() {
                @Override
                public void sureClick() {
                    ActiveInfoActivity.start(RoomActivity.this, event.roomId);
                }
            });
            remindDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptBaseEvent(BaseEvent<?> baseEvent) {
        // Handles only EVENT_CREATE_ROOM_DIALOG; every other code is ignored.
        if (baseEvent == null) {
            return;
        }
        if (baseEvent.getCode() == EventKey.EVENT_CREATE_ROOM_DIALOG) {
            try {
                RoomCommonDialog mCommonDialog = new RoomCommonDialog<>();
                // The event data must be a Class of a BaseSlice subclass that can be built by
                // reflection with no arguments. The slice gets this activity, its view and its
                // initial data, in that order, before the dialog receives it. Any failure, such as
                // a wrong data type or an instantiation error, is logged and no dialog is shown.
                BaseSlice slice = (BaseSlice) ((Class) baseEvent.getData()).newInstance();
                slice.setActivity(this);
                slice.onCreateSliceView(LayoutInflater.from(this));
                slice.initialData();
                mCommonDialog.setSlice(slice);
                mCommonDialog.show(getSupportFragmentManager(), "RoomCommonDialog");
            } catch (Exception e) {
                LogUtils.d("mCommonDialog", "--->" + e.getMessage() + "--->" + baseEvent.getData());
                e.printStackTrace();
            }
        }

    }

    public boolean getIsIn() {
        // Asks the game slice for its state, and gives false when the slice does not exist yet.
        if (mSudGameSlice != null) {
            return mSudGameSlice.isIn();
        }
        return false;
    }
}
