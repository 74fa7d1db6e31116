/*
 * Asks the slice for permissions only while the room has not started live, and PreviewOpenCallback
 * refreshes the preview once they are granted.
 */
package com.fenmelor.room.slice

import android.view.View
import com.lee.module_base.base.manager.AudioRoomManager

class RequestPreviewPermissionRunnable(
    private val view: View,
    private val slice: RoomLiveSlice
) : Runnable {
    override fun run() {
        if (!AudioRoomManager.getInstance().isStartLive) {
            slice.requestPermissions(
               PreviewOpenCallback
            )
        }
    }
}
