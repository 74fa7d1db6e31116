package com.fenmelor.base

/**
 * 设置送礼对象的UI事件
 */
class SetSendGiftOtherSideEvent(var sendGiftOtherSide: Int, var userId: Int, var roomId: Long)
