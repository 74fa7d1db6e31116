/*
 * Handles the reply to RoomGameUtil.pay. The returned SendGiftResultBean goes straight to
 * UserManager.setBalance, and failures post their code to RoomGameUtil.errorCodeLiveData.
 */
package com.fenmelor.room.utils

import com.lee.module_base.api.bean.room.SendGiftResultBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

internal class PayCallback : RequestCallback<SendGiftResultBean>() {
    /**
     * 请求成功回调
     */
    override fun onSuccess(data: SendGiftResultBean?) {
        // Unlike JoinGameReadyCallback, no bean is built here, because the reply already has the
        // type setBalance takes.
        UserManager.getInstance().setBalance(data)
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
