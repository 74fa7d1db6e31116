package com.fenmelor.base

/**
 * 开启直播间事件  弹dialg提示
 */
class OpenLiveEvent
