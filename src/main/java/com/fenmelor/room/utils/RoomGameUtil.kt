/*
 * Holds the room's game data in one process-wide object: LiveData fields the UI observes for game
 * state, type config, the ready list, results, room-to-game changes and error codes. It also maps
 * a game type to drawables and to a four-number list from getGameViewRect. The request methods
 * send a call through GameRequest using AudioRoomManager's room id and hand the reply to one of
 * the four callback classes. Those callbacks write the balance into UserManager or post failures
 * to errorCodeLiveData. joinGameReady, leaveReadyGame and pay do nothing while the room id is 0 or
 * -1.
 */
package com.fenmelor.room.utils

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.R
import com.lee.module_base.api.bean.game.GameResultInfoBean
import com.lee.module_base.api.bean.room.GamePlayerReadyBean
import com.lee.module_base.api.bean.room.GameStateBean
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.RoomBgSlice_Refresh


import kotlin.Pair

object RoomGameUtil {
    @JvmField
    var isChangeGameConfig = false


    /**
     * Types outside 0 to 2 fall back to index 2, the last of sudGameTypeIcon's three entries. For
     * example, 5 or -1 both give the third icon, while 0, 1 and 2 map one to one.
     */
    fun getGameTypeIcon(gameType: Int): Int {
        var _gameType = gameType
        if (gameType < 0 || gameType > 2) {
            _gameType = 2
        }
        return sudGameTypeIcon[_gameType]
    }

    /**
     * Uses the same clamping as getGameTypeIcon, so icon and background always come from the same
     * index of their three-entry arrays.
     */
    fun getGameTypeBg(gameType: Int): Int {
        var _gameType = gameType
        if (gameType < 0 || gameType > 2) {
            _gameType = 2
        }
        return sudGameTypeBg[_gameType]
    }

    @JvmStatic
    val STATE_GAME_INIT = 1
    @JvmStatic
    val STATE_GAME_READY = 2
    @JvmStatic
    val STATE_GAME_RUN = 3
    @JvmStatic
    val STATE_GAME_END = 4

    /**
     * 游戏状态
     */
    var gameStateLiveData = MutableLiveData<Int>()
    /**
     * The initializer bypasses the setter, so gameStateLiveData holds no value until the first
     * assignment. Every later assignment posts, even an unchanged value. postValue delivers on the
     * main thread, and if several posts happen before it runs, observers see only the last one.
     */
    var gameState = STATE_GAME_INIT
        set(value) {
            field = value
            gameStateLiveData.postValue(field)
        }

    /**
     * 游戏UI状态
     */
    var gameTypeConfigLiveData = MutableLiveData<GameStateBean>()
    /**
     * Assigning this field directly skips gameTypeConfigLiveData; setGameTypeConfig updates both,
     * so observers stay in step.
     */
    @JvmField
    var gameTypeConfig: GameStateBean? = null

    fun getGameTypeConfig(): GameStateBean? {
        return gameTypeConfig
    }

    fun setGameTypeConfig(config: GameStateBean) {
        gameTypeConfig = config
        gameTypeConfigLiveData.postValue(config)
    }

    /**
     * 游戏 准备列表
     */
    var gameReadyUiListLiveData = MutableLiveData<List<GamePlayerReadyBean>>()

    /**
     * 游戏结果
     */
    var gameResultLiveData = MutableLiveData<GameResultInfoBean>()


    /**
     * Refreshes the room background first. It then replaces the config with an empty GameStateBean
     * that keeps only the current room type, with zeros, empty strings, an empty list and false in
     * every other field.
     */
    fun clearGameTypeConfig() {
        RoomBgSlice_Refresh.post(Pair(3, AudioRoomManager.getInstance().roomInfoBean))
        setGameTypeConfig(
            GameStateBean(
                AudioRoomManager.getInstance().roomType, 0, 0, 0, "",
                ArrayList(), 0L, 0L, 0L, 0L, 0L, 0, 0, "", false
            )
        )
    }

    /**
     * Returns four fixed numbers per type. Types 4 to 11 are matched as literals. Any other value,
     * including 0 or a negative number, gets 0, 150, 0, 260.
     */
    fun getGameViewRect(gameType: Int): List<Int> {
        return when (gameType) {
            GameType.TYPE_UNO -> listOf(
                *arrayOf(
                    0,
                    120,
                    0,
                    220
                )
            )
            GameType.TYPE_LUDO -> listOf(
                *arrayOf(
                    0,
                    100,
                    0,
                    220
                )
            )
            GameType.TYPE_GEM -> listOf(
                *arrayOf(
                    0,
                    120,
                    0,
                    240
                )
            )
            4 -> listOf(
                *arrayOf(
                    0,
                    120,
                    0,
                    220
                )
            )
            5 -> listOf(
                *arrayOf(
                    0,
                    120,
                    0,
                    220
                )
            )
            6 -> listOf(
                *arrayOf(
                    0,
                    120,
                    0,
                    240
                )
            )
            7 -> listOf(
                *arrayOf(
                    0,
                    110,
                    0,
                    260
                )
            )
            8 -> listOf(
                *arrayOf(
                    0,
                    120,
                    0,
                    220
                )
            )
            9 -> listOf(
                *arrayOf(
                    0,
                    110,
                    0,
                    260
                )
            )
            10 -> listOf(
                *arrayOf(
                    20,
                    230,
                    20,
                    270
                )
            )
            11 -> listOf(
                *arrayOf(
                    0,
                    120,
                    0,
                    260
                )
            )
            else -> listOf(
                *arrayOf(
                    0,
                    150,
                    0,
                    260
                )
            )
        }
    }

    interface GameType {
        companion object {
            const val TYPE_UNO = 1
            const val TYPE_LUDO = 2
            const val TYPE_GEM = 3
            const val TYPE_BALL = 4
            const val TYPE_FOOTBALL = 5
        }
    }

    /**
     * Unlike the other request methods, this one sends even when the room id is 0 or -1.
     */
    fun gameUserJoin(appId: Int) {
        GameRequest.roomGameUserJoin(
            appId,
            AudioRoomManager.getInstance().roomId,
            GameUserJoinCallback()
        )
    }

    /**
     * Goes through the setter, so observers get STATE_GAME_INIT posted.
     */
    fun destroy() {
        gameState = STATE_GAME_INIT
    }

    /**
     * 房间与游戏数据是否添加
     */
    val roomToGameLiveData = MutableLiveData<RoomInfoBean>()
    /**
     * The refresh posts AudioRoomManager's current room info, not bean. value is set directly
     * rather than posted, so this must run on the main thread, and observers receive bean at once.
     */
    fun setRoomToGameChanged(bean: RoomInfoBean) {
        //房间类型不是 16 时刷新房间背景
        if (bean.roomType != AudioRoomManager.ROOM_MIC_GAME) {
            RoomBgSlice_Refresh.post(Pair(3, AudioRoomManager.getInstance().roomInfoBean))
        }
        roomToGameLiveData.value = bean
    }

    fun joinGameReady() {
        if (!isRealRoomId()) {
            return
        }
        GameRequest.applyPlayRoomGame(
            AudioRoomManager.getInstance().roomId,
            JoinGameReadyCallback()
        )
    }

    /**
     * Both 0 and -1 count as no room, and this check gates joinGameReady, leaveReadyGame and pay.
     */
    private fun isRealRoomId(): Boolean {
        return AudioRoomManager.getInstance().roomId != -1L && AudioRoomManager.getInstance().roomId != 0L
    }

    fun leaveReadyGame() {
        if (!isRealRoomId()) {
            return
        }
        GameRequest.userLeaveCardTable(
            AudioRoomManager.getInstance().roomId,
            LeaveReadyGameCallback()
        )
    }

    fun pay() {
        if (!isRealRoomId()) {
            return
        }
        GameRequest.gameLudoPay(
            AudioRoomManager.getInstance().roomId,
            PayCallback()
        )
    }

    /**
     * Written by the onError of all four callback classes, and only for non-null errors.
     */
    var errorCodeLiveData = MutableLiveData<Int>()

    @JvmStatic
    val sudGameTypeBg = intArrayOf(
        R.drawable.bg_game_type_elementary,
        R.drawable.bg_game_type_intermediate,
        R.drawable.bg_game_type_advanced
    )

    @JvmStatic
    val sudGameTypeIcon = intArrayOf(
        R.drawable.icon_game_type_elementary,
        R.drawable.icon_game_type_intermediate,
        R.drawable.icon_game_type_advanced
    )

    /**
     * Index 0 holds 0 so a game type can be used as the index directly; types 1 to 5 each have
     * their own drawable.
     */
    @JvmStatic
    val gameMidBgRes  = intArrayOf(
        0,
        R.drawable.ic_game_room_mid_bg_1,
        R.drawable.ic_game_room_mid_bg_2,
        R.drawable.ic_game_room_mid_bg_3,
        R.drawable.ic_game_room_mid_bg_4,
        R.drawable.ic_game_room_mid_bg_5
    )

    /**
     * For example, 3 gives ic_game_room_mid_bg_3, while 0, 6 or -2 return 0 in place of a resource
     * id.
     */
    fun loadGameMidBg(gameType: Int): Int {
       return if(gameType>0 && gameType < gameMidBgRes.size){
           gameMidBgRes[gameType]
        }else{
            0
           }
    }
}
