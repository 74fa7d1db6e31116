/*
 * Handles the reply to the join request sent by RoomGameUtil.gameUserJoin: success is ignored, and
 * the code of a non-null error is posted to the shared RoomGameUtil.errorCodeLiveData.
 */
package com.fenmelor.room.utils

import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

internal class GameUserJoinCallback : RequestCallback<String>() {
    /**
     * 请求成功回调
     */
    override fun onSuccess(data: String?) {}

    /**
     * 请求失败错误信息
     */
    override fun onError(error: ApiException?) {
        if (error != null) {
            RoomGameUtil.errorCodeLiveData.postValue(error.code)
        }
    }
}
