/*
 * Runnable that hands a click straight to the slice's stopLive.
 */
package com.fenmelor.room.slice

import android.view.View

internal class StopLiveRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        slice.stopLive()
    }
}
