/*
 * Registers the device for offline push and hands the resulting token to the IM SDK. registerPush
 * installs a callback on a lazily created OEMPushSetting and then calls initPush on it. Tokens
 * arrive through onTokenCallback and go to setPushTokenToTIM, which pairs each token with a fixed
 * business ID in an offline push config and logs the SDK's outcome. Token errors are only logged,
 * and badge updates are ignored.
 */
package com.lee.module_base.base.tecentim.push

import android.content.Context
import com.lee.module_base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig

object  OfflinePushManager {
    private val pushSetting: PushSettingInterface by lazy {
        OEMPushSetting()
    }

    private var GOOGLE_FCM_PUSH_BUZID: Long = 7164

    fun  registerPush(context: Context){
        pushSetting.setPushCallback(object: PushCallback {
            override fun onTokenCallback(token: String?) {
                setPushTokenToTIM(token)
            }

            override fun onTokenErrorCallBack(desc: String) {
                LogUtils.e("imsdk", "setOfflinePushToken failed:$desc")
            }

            override fun onBadgeCallback(context: Context?, count: Int) {
            }

        })
        pushSetting.initPush(context)
    }

    fun setPushTokenToTIM(token: String?) {
        // A null token skips the SDK call without any log.
        if (token != null) {
            val config = V2TIMOfflinePushConfig(GOOGLE_FCM_PUSH_BUZID, token)
            LogUtils.d("imsdk", "setOfflinePushConfig businessID = $GOOGLE_FCM_PUSH_BUZID pushToken = $token")
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
                config,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        LogUtils.d("imsdk", "setOfflinePushToken onSuccess")
                    }

                    override fun onError(code: Int, desc: String) {
                        LogUtils.d("imsdk", "setOfflinePushToken err code = $code desc = $desc")
                    }
                })
        }
    }

}
