/*
 * Background startup that runs after BasicStartup. It initializes Firebase, turns analytics
 * collection on and installs the Play Integrity App Check provider factory. When no advertising ID
 * is stored in SPUtils under GOOGLE_AD_ID, it also starts an AdvertisingIdTask. The main thread
 * does not wait for any of this.
 */
package com.fenmelor.util.startup

import android.content.Context

import com.fenmelor.util.AdvertisingIdTask
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.lee.module_base.utils.SPUtils

import com.rousetime.android_startup.AndroidStartup

class FirebaseStartup : AndroidStartup<String>(){

    override fun dependenciesByName(): List<String> {
        return listOf(BasicStartup::class.java.name)
    }

    override fun create(context: Context): String {
        // The default FirebaseApp must exist before the FirebaseAnalytics and FirebaseAppCheck
        // getInstance calls below, which use it.
        FirebaseApp.initializeApp(context)
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.setAnalyticsCollectionEnabled(true)

        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        val firebaseAppCheck_ = FirebaseAppCheck.getInstance()
        firebaseAppCheck_.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        // TextUtils.isEmpty treats null and "" alike, so both a missing key and a stored empty
        // value start the task. Any non-empty stored value skips it.
        if (android.text.TextUtils.isEmpty(
                SPUtils.getInstance().getString("GOOGLE_AD_ID")
            )
        ) {
            AdvertisingIdTask().execute()
        }
        return FirebaseStartup::class.java.simpleName
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
