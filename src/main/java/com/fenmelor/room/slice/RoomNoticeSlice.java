/*
 * Shows the current room's notice as a read-only panel inside the room activity, opened and closed
 * through bus events. An OpenRoomNotiEvent calls show, which refills the text from the room info
 * held by AudioRoomManager. A MaskClickEvent or a tap on the title hides the panel, and the title
 * tap also posts HideMaskSlice.
 */
package com.fenmelor.room.slice;

import android.view.View;
import android.widget.EditText;

import com.fenmelor.home.view.SemiBTextView;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.OpenRoomNotiEvent;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomNoticeSlice extends BaseSlice<RoomActivity> implements View.OnClickListener {

    private View llSliceRoomNotice;
    private SemiBTextView tvRoomSettingTitle;
    private EditText etRoomNoticeMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_notice;
    }

    @Override
    protected void initData() {
        // Views are bound before registering, so a handler that reaches etRoomNoticeMessage finds
        // it already set.
        initView();
        registerEvent();
    }

    private void initView() {
        llSliceRoomNotice = mRootView.findViewById(R.id.ll_slice_room_notice);
        tvRoomSettingTitle = mRootView.findViewById(R.id.tv_room_setting_title);
        etRoomNoticeMessage = mRootView.findViewById(R.id.et_room_notice_message);
        llSliceRoomNotice.setOnClickListener(this);
        tvRoomSettingTitle.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(OpenRoomNotiEvent event) {
        show(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_slice_room_notice:
                // A tap on the panel background only dismisses the soft keyboard tied to the
                // notice field.
                KeyboardUtil.hideKeyboard(etRoomNoticeMessage);
                break;
            case R.id.tv_room_setting_title:
                hide();
                // The slice hides itself first; HideMaskSlice lets other subscribers react to the
                // panel closing.
                EventBus.getDefault().post(new HideMaskSlice());
                break;
            default:
                break;
        }
    }

    @Override
    public void show(boolean animation) {
        super.show(animation);
        // When no room info is available, the field keeps whatever text it showed last time.
        RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
        if (roomInfoBean != null) {
            etRoomNoticeMessage.setText(roomInfoBean.getRoomNotice());
        }
        // With the background cleared and focus turned off, the notice reads as plain text and
        // cannot be edited from this panel.
        etRoomNoticeMessage.setBackgroundResource(0);
        etRoomNoticeMessage.setFocusable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(MaskClickEvent maskClickEvent) {
        hide(true);
    }
}
