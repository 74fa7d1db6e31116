package com.lee.module_base.base.event

/**
 *首次礼物推送
 */
data class FirstGiftEvent constructor(var avatar: String = "", var name: String = "")
