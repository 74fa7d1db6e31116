/*
 * Shows a clickable mask when gift or input-open events arrive on EventBus, and hides it on
 * HideMaskSlice. Tapping the mask hides it and then posts MaskClickEvent on the default bus. A
 * room-finish event closes the activity.
 */
package com.fenmelor.game.slice;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.OpenRoomSendSlice;
import com.fenmelor.room.bean.event.OpenGifEvent;
import com.fenmelor.room.bean.event.OpenGiftSliceEvent;
import com.lee.module_base.api.bean.game.event.GameRoomFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaskSlice extends GameViewModelSlice {

    private ConstraintLayout maskLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.room_view_slice_mask;
    }

    @Override
    public void init() {
        registerEvent();
        initView();
    }

    private void initView() {
        maskLayout = (ConstraintLayout) mRootView.findViewById(R.id.lay_room_mask);

        maskLayout.setOnClickListener(v -> {
            hide();
            EventBus.getDefault().post(new MaskClickEvent());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(OpenGifEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenGiftSliceEvent(OpenGiftSliceEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(GameRoomFinishEvent event) {
        getActivity().finish();
    }

    /**
     * The input-open and hide events pass true to show and hide, while the gift events use the
     * no-argument forms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openInput(OpenRoomSendSlice slice) {
        show(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openInput(HideMaskSlice slice) {
        hide(true);
    }
}
