package com.lee.module_base.api.bean.room

/**
 * 房间PK排行榜
 */
data class PkRankBean(
    var rankList: List<RanksBean>,

    // 房间PK排行榜自己的信息
    var rankSelf: SelfBean? = null

)
