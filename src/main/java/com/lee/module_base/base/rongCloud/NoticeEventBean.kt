package com.lee.module_base.base.rongCloud

/**
 * Notice event data. type is the only mutable field, and name holds string pairs.
 */
data class NoticeEventBean(
    var type: Int,
    val nickName: String,
    val headPic: String,
    val toHeadPic: String,
    val toNickName: String,
    val image: String,
    val number: Int,
    val goodsId: Int,
    val name: Map<String, String>
)
