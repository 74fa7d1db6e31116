package com.lee.module_base.api.bean.sud

/**
 * 用户准备改变事件
 */
data class SudReadyBean(var userId:String,var isReady:Boolean)
