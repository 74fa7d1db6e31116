/*
 * Confirm-button handler that sends the close-comment-sharing request, handing its slice on to
 * CloseCommentSharingCallback for the reply.
 */
package com.fenmelor.room.slice

import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.view.dialog.TwoButtonDialog

internal class CloseCommentSharingButtonListener(private val slice: RoomLiveSlice) : TwoButtonDialog.ButtonListener {
    override fun clickListener() {
        RoomRequest.getCloseUserShareMessage(CloseCommentSharingCallback(slice))
    }
}
