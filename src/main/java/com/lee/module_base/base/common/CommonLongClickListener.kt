/*
 * Generic callback for a long press on an item of type T.
 */
package com.lee.module_base.base.common

/**
 * 公用的长按事件
 */
interface CommonLongClickListener<T> {
    fun onCommonLongClick(item: T)
}
