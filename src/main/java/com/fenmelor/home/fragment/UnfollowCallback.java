/*
 * Handles the server reply to an unfollow request. On success it clears the current room's follow
 * flag when the unfollowed room is the one open, then removes the row at the position captured by
 * the dialog listener. Errors are ignored.
 */
package com.fenmelor.home.fragment;

import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

class UnfollowCallback extends RequestCallback<String> {
    final long roomId;
    final UnfollowDialogListener dialogListener;

    UnfollowCallback(UnfollowDialogListener dialogListener,long roomId) {
        this.dialogListener=dialogListener;
        this.roomId=roomId;
    }

    @Override
    public void onSuccess(String s) {
        if (AudioRoomManager.getInstance().getRoomId() == roomId) {
            AudioRoomManager.getInstance().setFollow(false);
        }
        try {
            // Uses the position captured at long-press time; any exception thrown by the removal
            // is swallowed.
            dialogListener.adapter.remove(dialogListener.position);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onError(ApiException apiException) {

    }
}
