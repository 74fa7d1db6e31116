/*
 * Describes one detail record with nullable name maps and mutable paging and position fields,
 * shown as a child row under a DaysListBean group.
 */
package com.lee.module_base.api.bean.user

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DayListBean(
    var last: Boolean = false,
    val balance: Int,
    val consumeType: Int,
    val costType: Int,
    val createTime: Long,
    val detailType: Int,
    val userId: Long,
    val giftType: Int,
    val consumeTime: Long,
    val goodsNum: Int,
    val goodsPicUrl: String,
    val goodsPrice: Int,
    val headPicUrl: String,
    val nickName: String,
    val goodsName: MutableMap<String, String>?,
    val receiveDiamonds: Int,
    var pageNum: Int,
    var date: String,
    var position: Int,
    var round: String,
    val gameName: MutableMap<String, String>?,
) : MultiItemEntity {
    /**
     * Type 1 marks a child row, while DaysListBean returns 0, so a multi-type adapter can tell the
     * two apart.
     */
    override fun getItemType(): Int {
        return 1
    }
}
