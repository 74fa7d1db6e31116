/*
 * Holds one page of DaysListBean summary groups together with its paging counts.
 */
package com.lee.module_base.api.bean.user

data class DaysDetailBean(
    val index: Int,
    val length: Int,
    val list: MutableList<DaysListBean>,
    val page: Int,
    val pageCount: Int,
    val pageSize: Int,
    val total: Int,
)
