package com.fenmelor.room.slice

import android.view.View

/**
 * Runnable that hands a click straight to the slice's selectRoomAvatar.
 */
internal class SelectRoomAvatarRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        slice.selectRoomAvatar()
    }
}
