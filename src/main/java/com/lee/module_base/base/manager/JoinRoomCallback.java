/*
 * Handles the reply to a room join request and starts a three-step chain. On success it marks the
 * manager as in the room, joins the chat room, records the join, starts keep-live and asks for
 * room info through RoomInfoCallback. RoomInfoCallback then asks for the user card through
 * RoomUserCardCallback, and these later callbacks reach the manager, context, room id and source
 * through this object's fields. On failure the room state is reset, and either a message is chosen
 * from the error code or a password dialog offers a retry.
 */
package com.lee.module_base.base.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.lee.module_base.R;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.TencentManager;
import com.lee.module_base.utils.AdjustUtils;
import com.lee.module_base.utils.ExceptionHandlingUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.RoomPasswordDialog;

class JoinRoomCallback extends RequestCallback<String> {

    final Integer source;
    final AudioRoomManager manager;
    final Context context;
    final long roomId;
    final String planeNickName;
    /**
     * source goes to joinRoomPoint; retrySource is passed on when the password dialog retries
     * the join.
     */
    final Integer retrySource;

    JoinRoomCallback(AudioRoomManager manager, long roomId, Integer source, Context context, String planeNickName, Integer retrySource) {
       this.manager = manager;
       this.roomId = roomId;
        this.source = source;
        this.context = context;
        this.planeNickName = planeNickName;
        this.retrySource = retrySource;
    }

    @Override
    public void onError(ApiException e) {
        // Room id -1 and inRoom false undo the state a previous attempt may have set; the loading
        // dialog is closed on every error.
        manager.setRoomId(-1L);
        manager.setInRoom(false);
        LoadingDialog.getInstance(context).dismiss();
        if (e != null) {
            LogUtils.i("AudioRoomManager==error==" + e.getCode());
            if (e.getCode() == 140027) {
                ToastUtils.showShort(R.string.user_count_is_full);
            }else if (e.getCode() == 140020 || e.getCode() == 140018) {
                ToastUtils.showShort(R.string.you_are_kick2);
            } else if (e.getCode() == 140022) {
                // 房间需要密码  弹窗显示PassWord
                RoomPasswordDialog roomPasswordDialog = new RoomPasswordDialog(context);
                // The retry goes through the AudioRoomManager singleton with the entered password
                // and the same room, nick name and retrySource.
                roomPasswordDialog.setListener(new RoomPasswordDialog.LockPasswordListener() {
                    @Override
                    public void backPasswod(String password) {
                        AudioRoomManager.getInstance().joinRoom(context, roomId, password, planeNickName, retrySource);
                    }

                });
                roomPasswordDialog.setSureMessage(ResourceHelper.getString(R.string.sure));
                roomPasswordDialog.show();
                roomPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
            } else if (e.getCode() == 140047) {
                ToastUtils.showShort(R.string.room_input_password_error);
            } else if (e.getCode() == 140057) {
                ExceptionHandlingUtil.ProhibitedActs(e.getCode(), e.getExt());
            } else if (e.getCode() == 601) {                                               //老版本，提示更新版本再进入
                // Code 601 shows no toast; true is posted to roomVerionTip instead.
                manager.roomVerionTip.post(true);
            } else {
                ToastUtils.showShort(R.string.request_fail);
            }
        } else {
            // e为null时提示请求失败
            ToastUtils.showShort(R.string.request_fail);
        }
    }

    @Override
    public void onSuccess(String data) {
        LogUtils.eTag("RoomVideoLive", "join_room  onSuccess");
        manager.remoteVideoPush.clear();
        TencentManager.getInstance().joinChatRoom("" + roomId);
        // The room id is set before the room info request because RoomInfoCallback drops a reply
        // whose room id differs from the manager's. The loading dialog stays open here and is
        // closed at the end of the chain.
        manager.setRoomId(roomId);
        manager.setInRoom(true);
        manager.joinRoomPoint(source, roomId, 1);
        AdjustUtils.joinroom(UserManager.getInstance().getUserId() + "");
        manager.keepLive();

        RoomRequest.roomInfo(roomId + "", new RoomInfoCallback(this));

    }
}
