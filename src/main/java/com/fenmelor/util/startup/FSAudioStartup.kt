/*
 * Background startup that runs after BasicStartup. It sets the platform and log tag in
 * PlatformConfig, then has AudioRoomManager start observing with the context. The PlatformConfig
 * values are set before initObserve is called.
 */
package com.fenmelor.util.startup

import android.content.Context

import com.lee.module_base.base.manager.AudioRoomManager

import app.live.PlatformConfig

import com.rousetime.android_startup.AndroidStartup

class FSAudioStartup : AndroidStartup<String>(){
    override fun dependenciesByName(): List<String> {
        return listOf(BasicStartup::class.java.name)
    }

    override fun create(context: Context): String {
        PlatformConfig.setPlatform("agora")
        PlatformConfig.setLogTag("YOUR_AGORA_APP_ID")
        AudioRoomManager.getInstance().initObserve(context)
        return FSAudioStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

}
