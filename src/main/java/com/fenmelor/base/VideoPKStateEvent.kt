package com.fenmelor.base

/**
 * 视频通话状态事件的事件
 */
class VideoPKStateEvent (val state: Int)
