/*
 * Background startup that waits for BasicStartup and then obtains the DBManager singleton. This
 * creates the singleton off the main thread, and the main thread does not wait for it.
 */
package com.fenmelor.util.startup

import android.content.Context

import com.lee.module_base.base.db.DBManager

import com.rousetime.android_startup.AndroidStartup

/**
 * 数据库的初始化
 */
class DatabaseStartup : AndroidStartup<String>(){
    override fun dependenciesByName(): List<String> {
        return listOf(BasicStartup::class.java.name)
    }

    override fun create(context: Context): String {
        DBManager.getInstance()
        return DatabaseStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
