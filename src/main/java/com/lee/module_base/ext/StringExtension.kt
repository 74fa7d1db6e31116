/*
 * URL-encodes strings as UTF-8 and strips whitespace, mapping null to an empty string.
 */
package com.lee.module_base.ext

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * description ：扩展函数
 */


/**
 * Url字符串编码
 */
fun String?.encodeUTF8(): String {
    var encodeStr = ""
    // Empty input or an encoding failure leaves the result empty.
    if (!TextUtils.isEmpty(this)) {
        try {
            encodeStr = URLEncoder.encode(this, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        }

    }
    return encodeStr
}

/**
 * 去除字符串空格
 */
fun String?.replaceBlank(): String =
    if (this != null) {
        // Removes leading and trailing whitespace and every tab, CR and LF, but inner spaces stay,
        // so " a b\n" becomes "a b".
        val p = Pattern.compile("^\\s*|\\s*\$|\t|\r|\n")
        val m = p.matcher(this)
        m.replaceAll("")
    } else {
        ""
    }
