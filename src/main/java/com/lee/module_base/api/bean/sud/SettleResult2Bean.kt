/*
 * Pairs the total amount won in one settlement with each player's result row.
 */
package com.lee.module_base.api.bean.sud

data class SettleResult2Bean(
    var winChip:Int,         //赢钱
        var list:MutableList<SettleResultBean>
    )
