package com.fenmelor.base

/**
 * 锁屏后禁用视频
 */
class VideoEnableEvent(var enable:Boolean = true)
