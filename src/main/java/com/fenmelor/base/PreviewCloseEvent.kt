package com.fenmelor.base

/**
 * 直播间预览界面点击关闭
 */
class PreviewCloseEvent
