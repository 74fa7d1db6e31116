/*
 * An exit prompt for a room, shown when OpenFinishEvent arrives. It offers to keep the room
 * running after closing the screen, to leave the room, or to cancel. Leaving also resets the room
 * sound and can post a first-quit event for newly registered users.
 */
package com.fenmelor.room.slice;

import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.event.OpenFinishEvent;
import com.lee.module_base.api.bean.event.FirstQuitRoomEvent;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.RedPacketManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

public class RoomFinishSlice extends BaseSlice<RoomActivity> {

    private TextView tvKeepRoomBt;
    private TextView tvFinishRoomBt;

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        // Registers for EventBus before any event could be delivered, so open() can receive
        // OpenFinishEvent.
        registerEvent();
        tvKeepRoomBt = mRootView.findViewById(R.id.tv_keep_room_bt);
        tvFinishRoomBt = mRootView.findViewById(R.id.tv_finish_room_bt);
        mRootView.findViewById(R.id.tv_cancle).setOnClickListener(v -> hide());

        tvKeepRoomBt.setOnClickListener(v -> {
            // Keeping the room is refused while a started live room is waiting for a PK match.
            // Otherwise it posts EVENT_KEEP_ROOM and closes the screen without leaving the room.
            if (AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isStartLive() && AudioRoomManager.getInstance().getPkState() == AudioRoomManager.STATE_PK_WAIT) {
                ToastUtils.showShort(R.string.current_pk_matching_tip);
                return;
            }
            EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_KEEP_ROOM, null));
            getActivity().finish();
            RedPacketManager.INSTANCE.releaseRoomChatRedPacketList();
            ReportUtils.report(ReportBean.setPoint("DataSta_Click_RoomKeep"));
        });

        ViewExtensionKt.click(tvFinishRoomBt, view -> {
            finishRoom();
            return Unit.INSTANCE;
        });
    }

    /**
     * Leaves the room before finishing the activity, sets the guide pop-up flag and resets the
     * room sound.
     */
    private void finishRoom() {
        AudioRoomManager.getInstance().leaveRoom();
        getActivity().finish();
        SPUtils.getInstance().put("IS_SHOW_GUIDE_POP", Boolean.TRUE);
        ReportUtils.report(ReportBean.setPoint("DataSta_Click_RoomExit"));
        KtUtils.closeRoomResetSound();
        firstQuitRoom();
    }

    private void firstQuitRoom(){
        // only within three days after registration
        final long newbiePeriod = UserManager.getInstance().getUserBean().getRegisterTime() + 259200000L - System.currentTimeMillis();
        if (newbiePeriod <= 0) return;

        boolean isFirstQuitRoom = SPUtils.getInstance().getBoolean("IS_FIRST_QUIT_ROOM");

        // The event is posted only while the stored IS_FIRST_QUIT_ROOM flag is false; this method
        // does not set the flag.
        if (!isFirstQuitRoom){
            FirstQuitRoomEvent firstQuitRoomEvent = new FirstQuitRoomEvent();
            EventBus.getDefault().post(firstQuitRoomEvent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slice_finish_room_layout;
    }

    /**
     * Shows the prompt, then slides the keep button in from the top and the finish button from the
     * bottom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(OpenFinishEvent event) {
        show();
        tvKeepRoomBt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_top_enter));
        tvFinishRoomBt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_bottom_enter));
    }


}
