package com.fenmelor.base

/**
 * 描述: PK房间关闭的事件
 */
class ClosePKRoomEvent {
}
