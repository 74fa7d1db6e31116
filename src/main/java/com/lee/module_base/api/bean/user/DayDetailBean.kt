/*
 * Holds one page of DayListBean records with its paging counts, plus mutable fields set after
 * loading.
 */
package com.lee.module_base.api.bean.user

data class DayDetailBean(
    val index: Int,
    val length: Int,
    val list: MutableList<DayListBean>,
    val page: Int,
    val pageCount: Int,
    val pageSize: Int,
    val total: Int,
    var levelOnePos: Int,
    var position: Int,
    var date: String,
    var giftType: Int,
)
