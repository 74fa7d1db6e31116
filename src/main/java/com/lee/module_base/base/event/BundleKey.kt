/*
 * String keys shared by the code that writes Bundle extras and the code that reads them. Each
 * value is distinct and matched case-sensitively, so both sides must use the same constant.
 */
package com.lee.module_base.base.event

object BundleKey {
    const val CODE = "code"
    const val DESCRIBE = "describe"
    const val TITLE = "title"
    const val REGION = "region"
    const val CONFIRM = "confirm"
    const val CANCEL = "cancel"
    const val ROOM_ID = "roomId"
    const val ISLOCK = "isLock"
    const val GROUNDS = "grounds"
    const val WIN_MAX_CHIP = "winMaxChip"
    const val ORIGIN = "origin"
    const val ID = "id"
    const val GAME_ROUND_ID = "gameRoundId"
    const val GAME_TYPE = "gameType"
    const val GAME_ROOM_RESULT="gameRoomResult"
}
