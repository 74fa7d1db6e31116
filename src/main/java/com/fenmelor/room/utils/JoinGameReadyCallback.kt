/*
 * Handles the reply to RoomGameUtil.joinGameReady. On success, the returned current balance is
 * copied into UserManager. On failure, the error code goes to the shared
 * RoomGameUtil.errorCodeLiveData.
 */
package com.fenmelor.room.utils

import com.lee.module_base.api.bean.room.CurrentBalanceBean
import com.lee.module_base.api.bean.room.SendGiftResultBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

internal class JoinGameReadyCallback : RequestCallback<CurrentBalanceBean>() {
    /**
     * 请求成功回调
     */
    override fun onSuccess(data: CurrentBalanceBean?) {
        if (data != null) {
            // A SendGiftResultBean is built here only because it is the type setBalance takes; its
            // current and type fields are filled from data.current.
            val bean = SendGiftResultBean()
            bean.current = data.current.balance
            bean.type = data.current.type
            UserManager.getInstance().setBalance(bean)
        }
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
