package com.fenmelor.base

/**
 * 关闭直播间事件  弹dialg提示
 */
class CloseLiveEvent
