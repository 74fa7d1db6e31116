package com.fenmelor.room.slice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.event.OpenGifEvent;
import com.fenmelor.room.bean.event.OpenGiftSliceEvent;
import com.fenmelor.room.bean.event.OpenRoomActionEvent;
import com.lee.module_base.api.bean.event.MicChangeEvent;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The room's bottom toolbar (in RoomFragment, under the chat): open the chat input, the emoji
 * panel, the room's action menu and the gift panel, and switch the own microphone while on a seat. The panels themselves
 * are other slices, opened through the event bus.
 */
public class RoomBottomBarSlice extends BaseSlice<RoomActivity> implements Consumer<View> {

    private TextView sendButton;
    private ImageView gifButton;
    private ImageView talkButton;
    private ImageView giftButton;
    private ImageView moreButton;

    @Override
    protected int getLayoutId() {
        return R.layout.room_slice_bottom_bar;
    }

    @Override
    protected void initData() {
        registerEvent();
        sendButton = mRootView.findViewById(R.id.tv_send_message);
        gifButton = mRootView.findViewById(R.id.iv_gif);
        talkButton = mRootView.findViewById(R.id.iv_open_talk);
        giftButton = mRootView.findViewById(R.id.iv_send_gift);
        moreButton = mRootView.findViewById(R.id.iv_more);
        RxViewUtils.setOnClickListeners(sendButton, this);
        RxViewUtils.setOnClickListeners(gifButton, this);
        RxViewUtils.setOnClickListeners(talkButton, this);
        RxViewUtils.setOnClickListeners(giftButton, this);
        RxViewUtils.setOnClickListeners(moreButton, this);
        refreshTalkButton();
    }

    /**
     * The microphone switch is shown only while this user sits on a mic; its icon follows the
     * manager's talk state.
     */
    private void refreshTalkButton() {
        if (talkButton == null) {
            return;
        }
        AudioRoomManager manager = AudioRoomManager.getInstance();
        if (manager.isOnMic()) {
            talkButton.setVisibility(View.VISIBLE);
            talkButton.setImageResource(manager.isOpenTalk() ? R.mipmap.icon_open_talk : R.mipmap.icon_close_talk);
        } else {
            talkButton.setVisibility(View.GONE);
        }
        ((View) talkButton.getParent()).setVisibility(talkButton.getVisibility()); // its word goes with it
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.tv_send_message) {
            // Room info that explicitly closes the public chat blocks the input; no room info
            // does not.
            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean != null && !roomInfoBean.isShowChat()) {
                ToastUtils.showShort(R.string.host_close_chat);
                return;
            }
            EventBus.getDefault().post(new OpenRoomSendSlice());
        } else if (id == R.id.iv_gif) {
            EventBus.getDefault().post(new OpenGifEvent());
        } else if (id == R.id.iv_open_talk) {
            if (AudioRoomManager.getInstance().isOnMic()) {
                AudioRoomManager.getInstance().changeTalkState();
            }
            refreshTalkButton();
        } else if (id == R.id.iv_send_gift) {
            // The gift slice is built in a dialog by the activity (code 1012); the second event
            // then opens the panel without a preset receiver.
            EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_CREATE_ROOM_DIALOG, RoomGiftSlice.class));
            EventBus.getDefault().post(new OpenGiftSliceEvent(false));
        } else if (id == R.id.iv_more) {
            // The room's action menu (RoomActionBarSlice, in RoomActivity) opens over the mask.
            EventBus.getDefault().post(new OpenRoomActionEvent());
        }
    }

    /**
     * Seats or talk states changed (up/down mic, mute from the seat menu...).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micChange(MicChangeEvent event) {
        refreshTalkButton();
    }

    /**
     * One seat changed (this or another user took or left it): posted for an up/down mic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micInfoChange(MicInfo micInfo) {
        refreshTalkButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTalkButton();
    }

    /**
     * Follows the soft keyboard: the bar is lifted by offset pixels while the keyboard
     * (keyboardHeight) is up and goes back down when it closes.
     */
    public void onOffset(int keyboardHeight, int offset) {
        if (!isViewCreated()) {
            return;
        }
        mRootView.setTranslationY(keyboardHeight > 0 ? -offset : 0);
    }
}
