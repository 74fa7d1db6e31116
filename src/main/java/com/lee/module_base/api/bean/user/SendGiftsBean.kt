/*
 * One page of gift records, with paging counters and an Ext value.
 */
package com.lee.module_base.api.bean.user

data class SendGiftsBean(
    var ext: Ext,
    var index: Int,
    var length: Int,
    var list: List<SendGiftBean>,
    var page: Int,
    var pageCount: Int,
    var pageSize: Int,
    var total: Int
)
