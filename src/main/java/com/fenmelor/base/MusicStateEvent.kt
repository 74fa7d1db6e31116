package com.fenmelor.base

/**
 * 背景音乐播放状态事件
 */
data class MusicStateEvent(
    var state: Int
)
