package com.fenmelor.base

/**
 * 描述：关闭主播的声音
 */
class VideoPkCloseAnchorSoundEvent()
