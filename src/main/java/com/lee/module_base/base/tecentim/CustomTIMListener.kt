/*
 * Listens for Tencent IM SDK-level events; every override only delegates to the base class, and
 * onKickedOffline also writes a log line, so none of these callbacks change app state here.
 */
package com.lee.module_base.base.tecentim

import com.lee.module_base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus

class CustomTIMListener : V2TIMSDKListener() {

    override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
        super.onSelfInfoUpdated(info)
    }

    override fun onUserSigExpired() {
        super.onUserSigExpired()
    }

    override fun onUserStatusChanged(userStatusList: MutableList<V2TIMUserStatus>?) {
        super.onUserStatusChanged(userStatusList)
    }

    override fun onKickedOffline() {
        super.onKickedOffline()
        LogUtils.i("CustomTIMListener", "onKickedOffline")
    }
}
