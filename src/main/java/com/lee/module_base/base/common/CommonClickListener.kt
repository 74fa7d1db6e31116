/*
 * Generic callback for a click on an item of type T.
 */
package com.lee.module_base.base.common

/**
 * 公用的点击事件
 */
interface CommonClickListener<T> {
    fun onCommonClick(item: T)
}
