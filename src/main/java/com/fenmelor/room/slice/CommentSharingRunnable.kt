/*
 * Decides what a tap on the comment-sharing control opens, and does nothing for anyone but the
 * host. If a PK comment exchange is already running, a confirm dialog offers to close it, and
 * CloseCommentSharingButtonListener sends the request when the user confirms; otherwise
 * CommentExchangeDialog opens so one can be started.
 */
package com.fenmelor.room.slice

import android.view.View

import com.fenmelor.room.dialog.CommentExchangeDialog
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.dialog.TwoButtonDialog

internal class CommentSharingRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        if (AudioRoomManager.getInstance().isHost()) {
            if (AudioRoomManager.getInstance().isStartPkCommentExchange()) {
                TwoButtonDialog(view.context)
                    .setTitleRes(com.fenmelor.room.R.string.close_comment_sharing_title)
                    .setContent(ResourceHelper.getString(com.fenmelor.room.R.string.close_comment_sharing_content))
                    .setSure(com.fenmelor.room.R.string.sure, CloseCommentSharingButtonListener(slice))
                    .setCancel(com.fenmelor.room.R.string.cancel, null)
                    .show()
            } else {
                CommentExchangeDialog(view.context).showDialog(0)
            }
        }
    }
}
