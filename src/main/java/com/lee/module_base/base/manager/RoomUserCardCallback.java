/*
 * Last step of the room join chain. It copies the user's role in the room into the manager, starts
 * the audio or video session that fits the room type and that role, closes the loading dialog,
 * opens the "room" route, loads the mic users and saves the room to history. Errors go to
 * manager.handleError.
 */
package com.lee.module_base.base.manager;

import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomUserCardBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.LoadingDialog;

import app.live.LiveRoomManager;

class RoomUserCardCallback extends RequestCallback<RoomUserCardBean> {
    final RoomInfoCallback infoCallback;
    final RoomInfoBean roomInfoBean;

    RoomUserCardCallback(RoomInfoCallback infoCallback, RoomInfoBean roomInfoBean) {
        this.infoCallback = infoCallback;
        this.roomInfoBean = roomInfoBean;
    }

    @Override
    public void onError(ApiException e) {
        infoCallback.joinCallback.manager.handleError(e);
    }

    @Override
    public void onSuccess(RoomUserCardBean data) {
        // A null card does nothing: the loading dialog stays open and no room screen is opened.
        if (data != null) {
            infoCallback.joinCallback.manager.setAdmin(data.isAdmin);
            infoCallback.joinCallback.manager.setMember(data.isMember());
            infoCallback.joinCallback.manager.setUserMemberLevel(data.getLevel());
            infoCallback.joinCallback.manager.setMicQueueUser(data.getMicQueueUser(), data.isOnMicQueue());
            UserManager.getInstance().setMedal(data.getMedal());
            if (infoCallback.joinCallback.manager.isLiveRoom()) {

                if (infoCallback.joinCallback.manager.isHost()) {
                    infoCallback.joinCallback.manager.labelList = StaticResourceManager.getInstance().getLabelData();
                    boolean isStartLive = infoCallback.joinCallback.manager.isStartLive();
                    boolean isFrontCamera = SPUtils.getInstance().getBoolean("IS_FRONT_CAMERA");
                    // Both start flags follow isStartLive; when it is false the local video is
                    // turned off, otherwise the audio stream is muted. The long user id is
                    // narrowed to int here and below, so ids above Integer.MAX_VALUE wrap.
                    LiveRoomManager.getInstance().startVideoLive(String.valueOf(infoCallback.joinCallback.roomId), (int) UserManager.getInstance().getUserId(), isStartLive, isStartLive, isFrontCamera);
                    if (!isStartLive) {
                        LiveRoomManager.getInstance().setEnableLocalVideo(false);
                    }
                    if (isStartLive) {
                        LiveRoomManager.getInstance().setMuteAudioStream(true);
                    }
                } else {
                    // Audience members always join through joinAsAudience, and audio streams are
                    // pulled only when isOpenVideoApply is set.
                    LiveRoomManager.getInstance().joinAsAudience(String.valueOf(infoCallback.joinCallback.roomId), (int) UserManager.getInstance().getUserId(), roomInfoBean.getRoomType(), true, true);
                    if (infoCallback.joinCallback.manager.isOpenVideoApply) {
                        LiveRoomManager.getInstance().setPullAudioStreams(true);
                    }
                }

            } else {
                // In a room that is not a live room, audio pulling is switched on before joining,
                // and the mute state comes from the AudioRoomManager singleton.
                LiveRoomManager.getInstance().setPullAudioStreams(true);
                LiveRoomManager.getInstance().joinRoom(String.valueOf(infoCallback.joinCallback.roomId), (int) UserManager.getInstance().getUserId(), AudioRoomManager.getInstance().isMuteSound(), roomInfoBean.getRoomType());
            }
            //隐藏进入房间Loading
            LoadingDialog.getInstance(infoCallback.joinCallback.context).dismiss();
            DidoRouter.getInstance().build("room").navigation(infoCallback.joinCallback.context);
            infoCallback.joinCallback.manager.loadRoomMicUser(infoCallback.joinCallback.roomId, false);
            //记录历史房间
            infoCallback.joinCallback.manager.saveHistory(roomInfoBean);
        }
    }
}
