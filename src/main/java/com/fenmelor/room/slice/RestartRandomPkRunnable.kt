/*
 * For the host only, resets the slice to its normal live state and then starts a new random PK, in
 * that order.
 */
package com.fenmelor.room.slice

import android.view.View

import com.lee.module_base.base.manager.AudioRoomManager

internal class RestartRandomPkRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        if (AudioRoomManager.getInstance().isHost()) {
            slice.setLiveNormal()
            slice.startRandomPk()
        }
    }
}
