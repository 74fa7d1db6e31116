package com.fenmelor.base

/**
 * 关闭分享聊天  挂麦关闭等待布局
 */
class VideoPkShareChatCloseEvent()
