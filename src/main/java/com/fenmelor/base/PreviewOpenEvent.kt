package com.fenmelor.base

/**
 * 直播间打开预览界面
 * type 0: the preview is opened from inside the live slice (after the camera permission);
 * type 1: the room was switched to video live (or starting the broadcast failed), which also
 * hides the voice-room mic seats.
 */
class PreviewOpenEvent(val type: Int)
