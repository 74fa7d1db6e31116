/*
 * Supplies the startup framework's global settings: logging is turned off, waits on startup tasks
 * are capped by a timeout, and per-task cost statistics are collected and passed to a listener
 * when startup completes.
 */
package com.fenmelor.util.startup

import com.rousetime.android_startup.model.CostTimesModel
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig

import com.rousetime.android_startup.provider.StartupProviderConfig

import com.rousetime.android_startup.StartupListener

class AppStartupProviderConfig : StartupProviderConfig {
    override fun getConfig(): StartupConfig {
        // The await timeout is in milliseconds, so 10000L is ten seconds.
        return StartupConfig.Builder()
            .setLoggerLevel(LoggerLevel.NONE) //不打印日志
            .setAwaitTimeout(10000L) //设置阻塞超时时间
            .setOpenStatistics(true)
            .setListener(object : StartupListener { //注册耗时统计监听，会返回list的启动器耗时和总耗时
                override fun onCompleted(totalTime: Long, costTimesModels: List<CostTimesModel>) {}
            })
            .build()
    }
}
