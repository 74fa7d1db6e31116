/*
 * Shows the title bar that goes with the hidden-mic panel. It slides in from the bottom and out to
 * the bottom in step with the panel, because both react to the same open and close events. Its
 * right-side container posts CloseRoomDressUpEvent, which closes this bar and the panel together.
 */
package com.fenmelor.room.slice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.event.CloseRoomDressUpEvent;
import com.fenmelor.room.bean.event.OpenRoomDressUpEvent;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.RxViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomHideMicTopSlice extends BaseSlice<RoomActivity> {
    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.room_pop_bottom_out);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.room_slice_hide_mic_title;
    }

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.room_pop_bottom_in);
    }

    @Override
    protected void initData() {
        registerEvent();
        View view = mRootView.findViewById(R.id.view_up);
        View viewRight = mRootView.findViewById(R.id.rl_advance_container);

        // An empty listener keeps taps on this area from passing through to views below.
        view.setOnClickListener(v -> {

        });

        RxViewUtils.setOnClickListeners(viewRight, view1 -> {

            // Posting the event instead of calling hide directly lets every close subscriber
            // react, including the panel slice.
            EventBus.getDefault().post(new CloseRoomDressUpEvent());

        });
    }

    @Override
    public void onNewIntent() {
        super.onNewIntent();
        // A new intent hides the bar through the argument-less hide.
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenRoomDressUpEvent openRoomDressUpEvent) {
        show(true);
    }

    /**
     * Overloaded by event type; this handler hides the bar with animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(CloseRoomDressUpEvent closeRoomDressUpEvent) {
        hide(true);
    }
}
