/*
 * Caches one service object per interface class and creates it through NetworkApi the first time
 * that class is requested.
 */
package com.lee.module_base.base.request.manager.dido

object ApiUtils {
    private val map = mutableMapOf<Class<*>, Any?>()

    inline fun <reified T : Any> getApiService(): T {
        return getService(T::class.java)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(type: Class<T>): T = if (map.containsKey(type)) {
        map[type] as T

    } else {
        val any = NetworkApi.getService(type)
        map[type] = any
        any
    }

}
