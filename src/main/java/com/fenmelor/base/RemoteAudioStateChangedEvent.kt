package com.fenmelor.base

/**
 * 描述: 远端用户音频状态变化的事件
 */
class RemoteAudioStateChangedEvent(val uid: Int, val state: Int, val reason: Int) {
}
