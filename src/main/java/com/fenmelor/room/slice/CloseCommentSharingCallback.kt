/*
 * Handles the reply to the close-comment-sharing request: an error's code goes to the PK error
 * toast, while success shows a confirmation toast and turns the slice's comment switch off, so the
 * slice's state changes only after the server accepts the request.
 */
package com.fenmelor.room.slice

import com.fenmelor.util.VideoPkErrorToast
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils

internal class CloseCommentSharingCallback(private val slice: RoomLiveSlice) : RequestCallback<Int>() {

    override fun onError(e: ApiException) {
        VideoPkErrorToast.showPkError(e.code)
    }

    override fun onSuccess(data: Int?) {
        ToastUtils.showShort(ResourceHelper.getString(com.fenmelor.room.R.string.closed_comment_sharing))
        slice.setCommentsSwitchStatus(false)
    }
}
