package com.fenmelor.base

/**
 * 描述：恢复主播的声音
 */
class VideoPkOpenAnchorSoundEvent()
