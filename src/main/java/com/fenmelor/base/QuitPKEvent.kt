package com.fenmelor.base

/**
 * 描述: 退出PK事件
 */
class QuitPKEvent {
}
