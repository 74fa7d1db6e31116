package com.fenmelor.base

/**
 * 同意分享聊天 要挂麦加载等待布局
 */
class VideoPkShareChatAgreeEvent()
