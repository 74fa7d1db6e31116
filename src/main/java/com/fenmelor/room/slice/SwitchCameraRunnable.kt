/*
 * Flips the slice's front-camera flag first and then tells LiveRoomManager to switch to the camera
 * the new flag names.
 */
package com.fenmelor.room.slice

import android.view.View

import app.live.LiveRoomManager

internal class SwitchCameraRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        slice.isFrontCamera = !slice.isFrontCamera
        LiveRoomManager.getInstance().switchCamera(slice.isFrontCamera)
    }
}
