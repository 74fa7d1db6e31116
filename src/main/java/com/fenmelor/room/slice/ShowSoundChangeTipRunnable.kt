/*
 * For the host only, asks the slice to show its sound-change tip, with a PkOtherSoundAction bound
 * to the same slice.
 */
package com.fenmelor.room.slice

import android.view.View

import com.lee.module_base.base.manager.AudioRoomManager

internal class ShowSoundChangeTipRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        if (AudioRoomManager.getInstance().isHost()) {
            slice.showSoundChangeTip(PkOtherSoundAction(slice))
        }
    }
}
