package com.lee.module_base.utils

/**
 * List 操作 工具类
 */
object ListUtils {

    /**
     * 仅保存差集
     *
     * list2 中有的，list1 中没有的
     */
    @JvmStatic
    fun <T> retainAll(list1: List<T>, list2: List<T>): List<T>? {
        // An empty list1 leaves all of list2; an empty list2 returns null rather than an empty list.
        if (list1.isNullOrEmpty()){
            return list2.toMutableList()
        }
        if (list2.isNullOrEmpty()){
            return null
        }
        var result:MutableList<T> = mutableListOf()
        // The result keeps list2's order and its duplicates. contains scans list1 for every
        // element.
        list2.forEach {
            if (!list1.contains(it)){
                result.add(it)
            }
        }
        return result
    }
}
