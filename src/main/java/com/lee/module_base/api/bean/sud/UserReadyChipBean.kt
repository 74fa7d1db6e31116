package com.lee.module_base.api.bean.sud

//准备结果通知
data class UserReadyChipBean(
    var currentChip: Int,
    var updateChip: Int,
    var userId: Int
)
