/*
 * Background startup with no dependencies that initializes the NTESCSDevice SDK with a product
 * identifier. The code returned by initV2 is only logged and does not change the result.
 */
package com.fenmelor.util.startup

import android.content.Context

import com.lee.module_base.utils.LogUtils
import com.netease.mobsec.oaid.NTESCSDevice

import com.rousetime.android_startup.AndroidStartup

class NTESCSDeviceStartup : AndroidStartup<String>(){
    override fun create(context: Context): String {
        val code = NTESCSDevice.get().initV2(
            context, "YOUR_NTESCS_PRODUCT_ID"
        );
        LogUtils.d("Devices code --->","SDK init code ---> $code")
        return NTESCSDeviceStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

}
