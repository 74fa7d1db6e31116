package com.fenmelor.base

/**
 * 描述: 远端用户视频流状态发生变化的事件
 */
class RemoteVideoStateChangedEvent(val uid: Int, val state: Int, val reason: Int) {
}
