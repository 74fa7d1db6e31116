/*
 * Attaches diagnostic key/value pairs to Firebase Crashlytics as custom keys. The exception, point
 * and SVGA helpers all funnel into reportMessage, and null strings become empty strings.
 */
package com.lee.module_base.utils

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("LongLogTag")
object CrashAnalyticsUtils {
    @JvmStatic
    fun reportException(e: Exception?, errorClass: Class<*>?, message: String?) {
        // Without a class nothing is reported at all, even when an exception is present.
        if (errorClass == null) return
        val errorStackTrace = e?.stackTraceToString() ?: ""
        reportMessage(
            "ErrorClass" to errorClass.simpleName,
            "ErrorStackTrace" to errorStackTrace,
            "ErrorMessage" to (message ?: "")
        )
    }

    @JvmStatic
    fun reportMessage(vararg pair: Pair<String, String>) {
        // Only custom keys are set and no exception is recorded here, so a later call with the
        // same key replaces the earlier value.
        val customKey = CustomKeysAndValues.Builder()
        pair.forEach {
            customKey.putString(it.first, it.second)
        }
        FirebaseCrashlytics.getInstance().apply {
            setCustomKeys(customKey.build())
        }
    }

    @JvmStatic
    fun reportPoint(point: String) {
        reportMessage("point" to point)
    }

    @JvmStatic
    fun reportSVGA(SVGAScene: String? = null, SVGAPath: String?, SVGAResult: String? = null) {
        reportMessage(
            "SVGAScene" to (SVGAScene ?: ""),
            "SVGAPath" to (SVGAPath ?: ""),
            "SVGAResult" to (SVGAResult ?: "")
        )
    }
}
