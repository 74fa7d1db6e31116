/*
 * Background startup with no dependencies that configures and initializes the Tencent IM SDK, then
 * attaches the app's SDK, message and conversation listeners. A log listener forwards SDK log
 * lines to LogUtils, while the config's log level is set to V2TIM_LOG_NONE.
 */
package com.fenmelor.util.startup

import android.content.Context

import com.lee.module_base.base.tecentim.CustomAdavancedMsgListener
import com.lee.module_base.base.tecentim.CustomTIMListener
import com.lee.module_base.base.tecentim.CustomV2TIMConversationListener
import com.lee.module_base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMLogListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig

import com.rousetime.android_startup.AndroidStartup

class TIMStartup : AndroidStartup<String>(){
    override fun create(context: Context): String {
        val config = V2TIMSDKConfig()
        config.setLogListener(object : V2TIMLogListener(){
            override fun onLog(logLevel: Int, logContent: String) {
                LogUtils.d("TIMSDK","logLevel+$logLevel ,logContent+$logContent")
            }
        })
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_NONE
        // The SDK listener is added before initSDK, so it is in place when initialization runs.
        // The message and conversation listeners are attached after initSDK, on the managers that
        // V2TIMManager returns.
        V2TIMManager.getInstance().addIMSDKListener(CustomTIMListener())
        V2TIMManager.getInstance().initSDK(context, 20000615, config)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(CustomAdavancedMsgListener())
        V2TIMManager.getConversationManager().addConversationListener(CustomV2TIMConversationListener())
        return TIMStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
