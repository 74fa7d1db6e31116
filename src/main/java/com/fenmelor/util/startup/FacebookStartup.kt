/*
 * Background startup with no dependencies that initializes the Facebook SDK and activates
 * app-event logging. Because the context is cast to Application, it must be the application
 * context.
 */
package com.fenmelor.util.startup

import android.app.Application
import android.content.Context

import com.facebook.FacebookSdk

import com.facebook.appevents.AppEventsLogger

import com.rousetime.android_startup.AndroidStartup

class FacebookStartup : AndroidStartup<String>(){

    override fun create(context: Context): String {
        FacebookSdk.sdkInitialize(context)
        AppEventsLogger.activateApp(context as Application)
        return FacebookStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
