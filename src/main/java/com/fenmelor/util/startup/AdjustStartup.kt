/*
 * Runs Adjust setup through AdjustUtils with the given context. It runs on a background thread,
 * declares no dependencies, and the main thread does not wait for it.
 */
package com.fenmelor.util.startup

import android.content.Context

import com.lee.module_base.utils.AdjustUtils

import com.rousetime.android_startup.AndroidStartup

class AdjustStartup : AndroidStartup<String>(){

    override fun create(context: Context): String {
        AdjustUtils.init(context)
        return AdjustStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
