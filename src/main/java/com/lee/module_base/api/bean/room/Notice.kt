/*
 * Describes one notice item; luckBagName and name map string keys to string values rather than
 * holding a single string.
 */
package com.lee.module_base.api.bean.room

data class Notice(
        val goodsType: String,
        val id: Int,
        val image: String,
        val luckBagName: Map<String, String>,
        val name: Map<String, String>,
        val number: Int,
        val price: Int,
        val goodsId: Int,
        val regionId: Long
)
