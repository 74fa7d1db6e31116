package com.fenmelor.base

/**
 * 描述: 　麦克风是否开启成功的事件
 */
class AudioPublishStateChangedEvent(val oldState: Int, val newState: Int)
