/*
 * Handles the reply to RoomGameUtil.leaveReadyGame. Success asks UserManager to reload the balance
 * instead of reading anything from the String reply, and the code of a non-null error is posted to
 * RoomGameUtil.errorCodeLiveData.
 */
package com.fenmelor.room.utils

import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

internal class LeaveReadyGameCallback : RequestCallback<String>() {
    /**
     * 请求成功回调
     */
    override fun onSuccess(data: String?) {
        //更新余额
        UserManager.getInstance().loadBlance()
    }

    /**
     * 请求失败错误信息
     */
    override fun onError(error: ApiException?) {
        if (error != null) {
            RoomGameUtil.errorCodeLiveData.postValue(error.code)
        }
    }
}
