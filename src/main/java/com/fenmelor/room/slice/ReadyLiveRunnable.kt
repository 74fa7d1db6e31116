/*
 * Runnable that hands a click straight to the slice's readyLive.
 */
package com.fenmelor.room.slice

import android.view.View

internal class ReadyLiveRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        slice.readyLive()
    }
}
