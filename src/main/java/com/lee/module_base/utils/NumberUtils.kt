/*
 * Turns numbers and numeric strings into display text. It covers fixed decimal patterns, K/M
 * abbreviations, "+" badges and thousands commas, plus regex checks for whether a string is a
 * number. The pattern-based formatters all go through format, which checks the input with isNumber
 * and falls back to "0". The K/M and comma helpers set the process-wide default Locale to US while
 * they build their DecimalFormat, then restore the saved locale. While that happens, the default
 * locale is shared state for the whole process.
 */
package com.lee.module_base.utils

import android.text.TextUtils

import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

object NumberUtils {

    /**
     * Any string that isNumber rejects (empty, "1e5", "1.") gives "0". Other strings are parsed to
     * Double and formatted with the pattern, whose decimal separator follows the default locale.
     * For example, "3.14159" with "#.##" gives "3.14" and "2.50" gives "2.5".
     */
    fun format(d: String, format: String?): String {
        return if (isNumber(d)){
            DecimalFormat(format).format(d.toDouble())
        }else{
            "0"
        }
    }

    /**
     * 小于等于0返回空字符串，否则带"+"号显示，超过9999以K为单位保留两位小数
     */
    fun formatAddNum(num: Int): String {
        // For example, 9999 gives "+9999" and 15000 becomes 15000/1000f = 15.0, shown as
        // "+15.00K".
        return if (num <= 0) ""
        else if (num <= 9999) "+$num"
        else {
            "+${DecimalFormat("0.00").format(num / 1000f)}K"
        }
    }

    // 转成#.##格式
    fun formatF(num: Double): String {
        // Finite doubles go through BigDecimal.toPlainString, so very large or tiny values stay as
        // plain digits that isNumber accepts. NaN and infinities keep their toString text, which
        // isNumber rejects, so they give "0".
        return format(if (num.isFinite()) num.toBigDecimal().toPlainString() else num.toString(), "#.##")
    }

    // 转成#.##格式
    fun formatF(d: String): String {
        return format(d, "#.##")
    }

    // 强制保留两位小数
    fun formatForceF(num: Double): String {
        // The "0.00" pattern pads to two decimals, so 2.5 gives "2.50" and 3 gives "3.00".
        return format(if (num.isFinite()) num.toBigDecimal().toPlainString() else num.toString(), "0.00")
    }

    // 强制保留两位小数
    fun formatForceF(s: String): String {
        return format(s, "0.00")
    }

    fun formatForceJ(num: Double): String {
        // The "#0.0" pattern always shows one digit before and one after the point, so 2 gives
        // "2.0".
        return format(num.toString(), "#0.0")
    }

    fun formatForceJ(d: String): String {
        return format(d, "#0.0")
    }

    fun formatGameCoin(num: Long): String {
        // Zero and negative amounts show "0". Positive amounts use the one-decimal K/M form, so
        // 15000 gives "15.0K".
        return if (num <= 0) "0"
        else {
            formatNumOne(num)
        }
    }

    // 转成#.#格式
    fun formatJ(num: Double): String {
        // The "#.#" pattern drops trailing zeros, so 2.0 gives "2" and 2.56 gives "2.6".
        return format(num.toString(), "#.#")
    }

    // 转成#.#格式
    fun formatJ(d: String): String {
        return format(d, "#.#")
    }

    /**
     * 不超过9999直接显示，否则以K或M为单位保留两位小数
     */
    @JvmStatic
    fun formatNum(num: Int): String {
        val defaultL = Locale.getDefault()
        // 以美国格式输出小数点
        Locale.setDefault(Locale.US)

        // 9999 stays "9999". 10000 becomes 10000/1000f, shown as "10.00K", and the K form runs up
        // to 9999999. 25000000 gives "25.00M".
        return if (num <= 9999) num.toString()
        else if (num <= 9999999) {
            DecimalFormat("0.00").format(num / 1000f) + "K"
        } else {
            DecimalFormat("0.00").format(num / 1000000f) + "M"
        }.also {
            Locale.setDefault(defaultL)
        }
    }

    /**
     * 不超过9999直接显示，否则以K或M为单位保留两位小数
     */
    fun formatNum(num: Long): String {
        val defaultL = Locale.getDefault()
        // 以美国格式输出小数点
        Locale.setDefault(Locale.US)

        return if (num <= 9999) num.toString()
        else if (num <= 9999999) {
            DecimalFormat("0.00").format(num / 1000f) + "K"
        } else {
            DecimalFormat("0.00").format(num / 1000000f) + "M"
        }.also {
            Locale.setDefault(defaultL)
        }
    }

    /**
     * 不超过9999直接显示，否则以K或M为单位保留一位小数
     */
    fun formatNumOne(num: Long): String {
        val defaultL = Locale.getDefault()


        Locale.setDefault(Locale.US)

        // The thresholds match formatNum but keep one decimal, so 123456 gives "123.5K".
        return if (num <= 9999) num.toString()
        else if (num <= 9999999) {
            DecimalFormat("0.0").format(num / 1000f) + "K"
        } else {
            DecimalFormat("0.0").format(num / 1000000f) + "M"
        }.also {
            Locale.setDefault(defaultL)
        }
    }

    /**
     * 以千分位逗号分隔显示整数，格式 #,###
     */
    fun formatNumWithComma(num: Long): String {
        val defaultL = Locale.getDefault()
        Locale.setDefault(Locale.US)
        // The formatter keeps the US symbols it captured when it was built, so restoring the
        // default before formatting still gives commas. For example, 1234567 gives "1,234,567".
        val formatter = DecimalFormat("#,###")
        Locale.setDefault(defaultL)
        return formatter.format(num)
    }

    /**
     * 从右往左每三位数字插入一个逗号
     */
    fun formatNumber(num: String?): String? {
        if (TextUtils.isEmpty(num)) {
            return ""
        }

        // The lookahead matches each position that follows a digit and is followed only by a
        // multiple of three digits up to the end, so "1234567" becomes "1,234,567". Only the run
        // of digits at the end of the string is grouped.
        return num?.replace("(?<=\\d)(?=(?:\\d{3})+$)".toRegex(), ",") ?: "0"
    }

    /**
     * 判断字符串是否是一个数字，允许带正负号和小数部分
     * 例如: 123, 123.00, +123.00, -123.00, .5
     */
    fun isNumber(s: String): Boolean {
        if (TextUtils.isEmpty(s)) {
            return false
        }
        // The pattern takes an optional sign, then either digits with an optional fraction or a
        // fraction alone. "-.5" passes, while "1.", "1e3" and " 1" fail.
        val pattern = "^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+)))\$"
        return pattern.toRegex().matches(s)
    }

    /**
     * 判断字符串是否只由数字组成
     * isNumeric("12345")     // true
     * isNumeric("+123")      // false
     * isNumeric("-123")      // false
     */
    fun isNumeric(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) {
            return false
        }
        var result = true
        // matches() requires the whole string to be digits, and empty input has already returned
        // false, so "+123" and "1.0" fail.
        val pattern = Pattern.compile("[0-9]*")
        if (!pattern.matcher(str).matches()) { // 匹配字符串逻辑
            result = false
        }
        return result
    }

    /**
     * 非数字或纯数字原样返回，否则格式化为最多两位小数
     */
    fun simplifyString(str: String): String {
        // Non-numbers and plain digit strings come back unchanged. Others are formatted, so
        // "3.14159" becomes "3.14"; "-3" fails isDigitsOnly because of its sign and is formatted
        // to "-3".
        return if (TextUtils.isEmpty(str) || !isNumber(str)) {
            str
        } else if (TextUtils.isDigitsOnly(str)) {
            str
        } else {
            DecimalFormat("#.##").format(str.toDouble())
        }
    }

}
