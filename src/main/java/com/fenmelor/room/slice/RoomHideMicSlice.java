/*
 * Runs a sliding panel that saves the room's hidden-mic setting. The panel opens on
 * OpenRoomDressUpEvent and closes on CloseRoomDressUpEvent, both posted on EventBus. The save
 * button is disabled each time the panel hides and is enabled again by a HideShowChangeEvent.
 * Tapping save sends the current hidden-mic value for the current room. On success it posts the
 * close event, which this slice and the title slice both handle.
 */
package com.fenmelor.room.slice;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.event.CloseRoomDressUpEvent;
import com.fenmelor.room.bean.event.HideShowChangeEvent;
import com.fenmelor.room.bean.event.OpenRoomDressUpEvent;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomHideMicSlice extends BaseSlice<RoomActivity> {
    private TextView tvSaveButton;

    /**
     * No thread mode is given, so EventBus runs this on the posting thread.
     */
    @Subscribe
    public void canEnableEvent(HideShowChangeEvent hideShowChangeEvent) {
        tvSaveButton.setEnabled(true);
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_sliding_close_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_slice_hide_mic_top;
    }

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_sliding_open_enter);
    }

    @Override
    public void hide(boolean isAnim) {
        super.hide(isAnim);
        // Because the button is disabled on every hide, a reopened panel needs a new change event
        // before it can save.
        tvSaveButton.setEnabled(false);

    }

    @Override
    protected void initData() {
        registerEvent();
        // An empty click listener makes the panel consume taps, so they do not reach the views
        // beneath it.
        mRootView.findViewById(R.id.cl_slice_hide_mic).setOnClickListener(v -> {
        });
        tvSaveButton = mRootView.findViewById(R.id.tv_save);
        RxViewUtils.setOnClickListeners(tvSaveButton, view -> {
            // The hidden-mic value and room id are read from AudioRoomManager at click time, not
            // when the panel opened.
            RoomRequest.hideMic(AudioRoomManager.getInstance().getHideMic(), AudioRoomManager.getInstance().getRoomId(), new RequestCallback<String>() {
                @Override
                public void onError(ApiException errorBean) {
                    ToastUtils.showShort(R.string.request_fail);
                }

                @Override
                public void onSuccess(String data) {
                    // Closing goes through the bus, so the title slice hides together with this
                    // panel.
                    EventBus.getDefault().post(new CloseRoomDressUpEvent());
//                       未做刷新
                    ToastUtils.showShort(R.string.success);
                }
            });
        });
    }

    @Override
    public void onNewIntent() {
        super.onNewIntent();
        // A new intent closes the panel through the argument-less hide.
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomDressUpEvent openRoomDressUpEvent) {
        show(true);
    }

    /**
     * Same name as the open handler; EventBus dispatches by parameter type, so this overload hides
     * the panel with animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(CloseRoomDressUpEvent closeRoomDressUpEvent) {
        hide(true);
    }
}
