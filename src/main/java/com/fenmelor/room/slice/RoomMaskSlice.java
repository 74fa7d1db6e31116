/*
 * Controls a mask overlay on the room screen. Events that open room panels (gifts,
 * finger-guessing, members, notices, actions, the send panel and others) show it, and
 * HideMaskSlice hides it. A tap hides it and posts MaskClickEvent on EventBus for other
 * subscribers. ThreadMode.MAIN makes every handler run on the main thread, where view changes are
 * allowed.
 */
package com.fenmelor.room.slice;

import android.view.View;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.event.OpenDatingPlaneSliceEvent;
import com.fenmelor.room.bean.event.OpenFingerGuessingEvent;
import com.fenmelor.room.bean.event.OpenGameEvent;
import com.fenmelor.room.bean.event.OpenGifEvent;
import com.fenmelor.room.bean.event.OpenMemberEvent;
import com.fenmelor.room.bean.event.OpenRoomActionEvent;
import com.fenmelor.room.bean.event.OpenRoomMusicEvent;
import com.fenmelor.room.bean.event.OpenRoomNotiEvent;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessPlayingEvent;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessingChooseEvent;
import com.lee.module_base.api.bean.room.event.ShowFingerGameListEvent;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.RxViewUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 遮罩层
 */
public class RoomMaskSlice extends BaseSlice<RoomActivity> implements Consumer<View> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_mask;
    }

    @Override
    protected void initData() {
        registerEvent();
        // Clicks anywhere on the root view are delivered to accept.
        RxViewUtils.setOnClickListeners(mRootView, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(HideMaskSlice hiddenMaskSlice) {
        // Hidden with the same false argument that the open handlers pass to show.
        hide(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomSendSlice hiddenMaskSlice) {
        show(false);

    }

    /**
     * Several handlers share the name openSlice; EventBus dispatches by parameter type, so each
     * event type reaches only its own overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenGifEvent openGifEvent) {
        //开启礼物或者游戏遮罩
        show(false);
    }

    /**
     * Subscribed but leaves the mask unchanged, as does the music handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenGameEvent openGifEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenFingerGuessPlayingEvent openGifEvent) {
        show(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(ShowFingerGameListEvent openGifEvent) {
        show(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenFingerGuessingChooseEvent openGifEvent) {
        show(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenDatingPlaneSliceEvent event) {
        show(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenMemberEvent openGifEvent) {
        show(false);
    }

    /**
     * Finger-guessing has several entry events (this one plus the playing, choose and game-list
     * events), and each of them shows the mask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenFingerGuessingEvent openFingerGuessingEvent) {
        show(false);

    }


    @Override
    public void accept(View v) throws Exception {
        // The mask hides itself first, so subscribers to MaskClickEvent run with it already
        // hidden.
        hide();
        EventBus.getDefault().post(new MaskClickEvent());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomMusicEvent openRoomMusicEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomNotiEvent openRoomNotiEvent) {
        // The notice and action panels show the mask the same way as the gift panel.
        show(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomActionEvent openRoomActionEvent) {
        show(false);
    }
}
