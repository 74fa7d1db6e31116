package com.lee.module_base.utils

import com.google.gson.JsonParser

/**
 * Reads single fields out of JSON text.
 */
object JsonUtil {

    /**
     * The value of a top-level field as text ("" when the text is not a JSON object or the field
     * is missing or null).
     */
    @JvmStatic
    fun getFieldValue(json: String?, field: String): String {
        if (json.isNullOrBlank()) return ""
        return try {
            val element = JsonParser.parseString(json)
            if (!element.isJsonObject) return ""
            val value = element.asJsonObject.get(field)
            when {
                value == null || value.isJsonNull -> ""
                value.isJsonPrimitive -> value.asString
                else -> value.toString()
            }
        } catch (e: Exception) {
            ""
        }
    }
}
