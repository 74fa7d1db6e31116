package com.fenmelor.base

/**
 * 视频活动切到后台事件
 */
class VideoInBackgroundEvent(var isBackground: Boolean = false)
