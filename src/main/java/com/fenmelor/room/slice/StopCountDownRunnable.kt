/*
 * For the host only, cancels the slice's countdown timer, nulls the reference so later checks see
 * no timer, then returns the slice to its normal live state.
 */
package com.fenmelor.room.slice

import android.view.View

import com.lee.module_base.base.manager.AudioRoomManager

internal class StopCountDownRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        if (AudioRoomManager.getInstance().isHost()) {
            slice.countDownTimer?.cancel()
            slice.countDownTimer = null
            slice.setLiveNormal()
        }
    }
}
