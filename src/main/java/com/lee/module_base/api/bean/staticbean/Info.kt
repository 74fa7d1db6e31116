package com.lee.module_base.api.bean.staticbean

import com.google.gson.l_2

/**
 * Every field is val, so changing one needs copy().
 */
data class Info(
    val current: Int,
    val introduce: l_2,
    val min: Int,
    val type: String,
    val upgradeType: String,
    val version: String
)
