/*
 * Runnable that hands a click straight to the slice's stopPreview.
 */
package com.fenmelor.room.slice

import android.view.View

internal class StopPreviewRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        slice.stopPreview()
    }
}
