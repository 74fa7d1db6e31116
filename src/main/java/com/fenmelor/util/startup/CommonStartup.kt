/*
 * Background startup that runs after BasicStartup. It initializes the router with a name read from
 * string resources. It also classifies the device as low-end or not and stores that flag in
 * SPUtils under IS_LOW_PHONE for later reads.
 */
package com.fenmelor.util.startup

import android.content.Context

import com.fenmelor.room.R
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DeviceUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils

import router.Router
import router.RouterConfig

import com.rousetime.android_startup.AndroidStartup

/**
 * 通用相关库的初始化内容
 */
class CommonStartup : AndroidStartup<String>() {
    override fun create(context: Context): String {
        //初始化路由框架
        Router.init(RouterConfig(ResourceHelper.getString(R.string.app_en_router)))

        // 根据运行内存、系统版本和 CPU 核心数判断是否为低端机
        val ramTotalSize = AppUtils.getRAMTotalMemorySize(AppUtils.getContext())
        val sdkVersionCode = DeviceUtils.getSDKVersionCode()
        val cpuCoreCount = DeviceUtils.getCpuCoreCount()
        // Any single condition is enough. For example, 4 GB RAM, API 25 and 8 cores gives true
        // because 25 < 26, and exactly 3.0 GB also counts as low-end.
        var isLowPhone = ramTotalSize <= 3.0f || sdkVersionCode < 26 || cpuCoreCount < 4
        LogUtils.dTag(
            "CommonStartup",
            "运行内存:" + ramTotalSize + " G 系统版本：" + sdkVersionCode + " cpu核心数：" + cpuCoreCount
        )
        SPUtils.getInstance().put("IS_LOW_PHONE", isLowPhone)

        return CommonStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    /**
     * BasicStartup is named by its full class name, so AppUtils has already been initialized with
     * the application when AppUtils.getContext is read above.
     */
    override fun dependenciesByName(): List<String> {
        return listOf(BasicStartup::class.java.name)
    }
}
