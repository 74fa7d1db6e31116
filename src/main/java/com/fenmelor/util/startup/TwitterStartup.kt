/*
 * Background startup with no dependencies that initializes the Twitter SDK from the context; the
 * main thread does not wait for it.
 */
package com.fenmelor.util.startup

import android.content.Context

import com.twitter.sdk.android.core.Twitter

import com.rousetime.android_startup.AndroidStartup

class TwitterStartup : AndroidStartup<String>(){
    override fun create(context: Context): String {
        Twitter.initialize(context)
        return TwitterStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
