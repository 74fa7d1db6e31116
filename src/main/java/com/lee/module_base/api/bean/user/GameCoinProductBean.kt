/*
 * Product record with chip and gold amounts, id, state and string timestamps.
 */
package com.lee.module_base.api.bean.user

data class GameCoinProductBean(
    var chip: Int,
    var createTime: String,
    var gold: Int,
    var id: Int,
    var productState: Int,
    var updateTime: String,

)
