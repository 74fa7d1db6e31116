/*
 * Captures a tabIndex query parameter from an incoming intent's URI into SPUtils storage only the
 * first time one arrives, and later reports whether a usable stored index exists.
 */
package com.fenmelor.util

import android.content.Intent
import com.lee.module_base.utils.SPUtils

object AdjustDeepLinkManager {

    @JvmStatic
    fun installDeepLinkLogic(intent: Intent?) {
        if (intent != null) {
            val data = intent.data
            if (data?.queryParameterNames != null && data.queryParameterNames.size > 0) {
                for (key in data.queryParameterNames) {
                    if ("tabIndex" == key) {
                        try {
                            // DEEPLINK_FIRST acts as a one-shot guard: once it is set to 1, any
                            // later link carrying tabIndex is ignored.
                            if (SPUtils.getInstance().getInt("DEEPLINK_FIRST", 0) < 1) {
                                val tabIndex = Integer.valueOf(
                                    data.getQueryParameter(key) ?: throw NumberFormatException("null")
                                )
                                SPUtils.getInstance().put("SEL_TAB_INDEX", tabIndex)
                                SPUtils.getInstance().put("DEEPLINK_FIRST", 1)
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun hasDeepLinkLogic(): Boolean {
        // A stored index of 0 reads as no deep link, so a link with tabIndex=0 never makes this
        // return true.
        return SPUtils.getInstance().getInt("SEL_TAB_INDEX", 0) > 0 && SPUtils.getInstance().getInt("DEEPLINK_FIRST", 0) > 0
    }

}
