/*
 * Converts a JSON array string into a list of MicUserOrder using GsonUtil.
 */
package com.lee.module_base.base.rongCloud.ws.message

import android.text.TextUtils
import com.lee.module_base.utils.GsonUtil

fun string2Json(jsonStr: String): List<MicUserOrder>? {
    // An empty string returns null instead of an empty list.
    if (TextUtils.isEmpty(jsonStr))return null
    return GsonUtil.GsonToList(jsonStr,MicUserOrder::class.java)
}
