/*
 * Upload callback for starting a live. On success with a non-null RoomInfoBean it stores the
 * returned roomPicUrl in AudioRoomManager; on error it shows the request-failed toast.
 */
package com.fenmelor.room.slice

import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.callback.UploadCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ToastUtils

class StartLiveCallback : UploadCallback<RoomInfoBean>() {
    override fun onSuccess(bean: RoomInfoBean?) {
        bean?.let {
            AudioRoomManager.getInstance().setRoomPic(bean.roomPicUrl)
        }
    }

    override fun onError(e: ApiException) {
        ToastUtils.showShort(R.string.request_fail)
    }

}
