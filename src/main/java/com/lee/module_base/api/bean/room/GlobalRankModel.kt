/*
 * Holds four ranking lists, charm and riches, each split into daily and weekly.
 */
package com.lee.module_base.api.bean.room

data class GlobalRankModel(
        val charmDay: List<RanksBean>,
    val charmWeek: List<RanksBean>,
    val richesDay: List<RanksBean>,
    val richesWeek: List<RanksBean>
)
