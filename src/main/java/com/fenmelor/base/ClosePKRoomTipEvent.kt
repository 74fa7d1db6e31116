package com.fenmelor.base

/**
 * 描述: 主播主动关闭的事件
 */
class ClosePKRoomTipEvent {
}
