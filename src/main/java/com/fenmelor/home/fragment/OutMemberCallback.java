/*
 * Handles the server's answer to a request to leave a joined room. On success it clears local
 * membership if the user is in that same room, then removes the row from the adapter.
 */
package com.fenmelor.home.fragment;

import com.fenmelor.room.R;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

class OutMemberCallback extends RequestCallback<String> {

    final OutMemberDialogListener dialogListener;
    /**
     * The room the request was sent for, compared with the room the user is currently in.
     */
    final long roomId;

    OutMemberCallback(OutMemberDialogListener listener, long id) {
        this.dialogListener = listener;
        this.roomId =id;
    }

    @Override
    public void onSuccess(String data) {
        // The member flag, member level and toast are touched only when the left room is the
        // current one; otherwise only the row is removed.
        if (AudioRoomManager.getInstance().getRoomId() == roomId) {
            AudioRoomManager.getInstance().setMember(false);
            AudioRoomManager.getInstance().setUserMemberLevel(0);
            ToastUtils.showShort(R.string.success);
        }
        //同时这里也需要刷新数据
        dialogListener.adapter.remove(dialogListener.position);
    }

    @Override
    public void onError(ApiException e) {

    }
}
