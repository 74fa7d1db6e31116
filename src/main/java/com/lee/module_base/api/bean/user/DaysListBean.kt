/*
 * Summarizes one date with added and subtracted amounts, and serves as an expandable group whose
 * children are DayListBean rows.
 */
package com.lee.module_base.api.bean.user

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class DaysListBean(
    val addAmount: Int,
    val breakUp: Int,
    val detailType: Int,
    val subAmount: Int,
    val date: String,
    val dateTime: Long,
    var isFirst: Boolean,
) : AbstractExpandableItem<DayListBean>(), MultiItemEntity {

    override fun getItemType(): Int {
        return 0
    }

    /**
     * Level 0 places each group at the top of the expandable tree.
     */
    override fun getLevel(): Int = 0
}
