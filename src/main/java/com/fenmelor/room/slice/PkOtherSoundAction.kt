/*
 * Toggles the opponent anchor's sound by passing the slice the inverse of the room's
 * isCloseSideSound flag.
 */
package com.fenmelor.room.slice

import com.lee.module_base.base.manager.AudioRoomManager

class PkOtherSoundAction(private val slice: RoomLiveSlice) : () -> Unit {
    override fun invoke() {
        slice.changeOtherAnchorSound(!AudioRoomManager.getInstance().getRoomInfoBean().isCloseSideSound)
    }
}
