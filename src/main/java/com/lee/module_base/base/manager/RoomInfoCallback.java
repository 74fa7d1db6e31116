/*
 * Second step of the room join chain. On success it stores the room info, sets the live room type
 * and a normal PK state, and requests the user card through RoomUserCardCallback. On failure it
 * undoes what JoinRoomCallback set up and records the join as result 2 with the error code.
 */
package com.lee.module_base.base.manager;

import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.view.LoadingDialog;

import app.live.LiveRoomManager;

class RoomInfoCallback extends RequestCallback<RoomInfoBean> {
    final JoinRoomCallback joinCallback;

    RoomInfoCallback(JoinRoomCallback joinRoomCallback) {
        this.joinCallback = joinRoomCallback;
    }

    @Override
    public void onError(ApiException e) {
        LogUtils.i("AudioRoomManager==error==" + e.getCode());
        joinCallback.manager.noKeepLive();
        joinCallback.manager.setInRoom(false);
        joinCallback.manager.setRoomId(-1L);
        LoadingDialog.getInstance(joinCallback.context).dismiss();
        joinCallback.manager.joinRoomPoint(joinCallback.source, joinCallback.roomId, 2, e.getCode());
    }

    @Override
    public void onSuccess(RoomInfoBean data) {
        // The load time is measured from manager.startLoadRoom and reported before the room check,
        // so it is sent even for a reply that is then dropped.
        ReportUtils.report(ReportBean.getTakeTime("createRoom", 0, System.currentTimeMillis() - joinCallback.manager.startLoadRoom, "room_load_take_time"));
        if (data.getRoomId() != joinCallback.manager.getRoomId()) {
            return;
        }
        joinCallback.manager.setRoomInfo(data);
        LiveRoomManager.getInstance().setRoomType(data.getRoomType());
        joinCallback.manager.setPKState(AudioRoomManager.STATE_PK_NORMAL);
        joinCallback.manager.setInRoom(true);
        LogUtils.eTag("RoomVideoLive", "isLiveRoom:" + joinCallback.manager.isLiveRoom());
        RoomRequest.getUserCard(joinCallback.roomId, UserManager.getInstance().getUserId(), new RoomUserCardCallback(this, data));
    }
}
