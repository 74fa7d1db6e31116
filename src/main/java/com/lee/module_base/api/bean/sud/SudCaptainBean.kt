package com.lee.module_base.api.bean.sud

/**
 * 队长改变事件
 */
data class SudCaptainBean(var userId:String,var isCaptain:Boolean)
