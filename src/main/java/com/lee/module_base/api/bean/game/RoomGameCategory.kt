package com.lee.module_base.api.bean.game

/**
 * 娱乐分类
 */
data class RoomGameCategory(
        val gameImageUrl: Map<String, String>,
        val gameName: String,
        val gameType: Int,
        val iconUrl: String,
        /**
         * 选中状态，默认 0
         */
        var selectState: Int = 0
)
