/*
 * Singleton that copies per-seat game state from the server into the audio room's mic list.
 * getSudGameState fetches the state for AudioRoomManager's current room. It marks each mic whose
 * user id is in readyPlayer, clears the rest, then posts a MicChangeEvent so listeners refresh.
 * onCreate and onDestroy forward to the held QuickStartGameViewModel.
 */
package com.lee.module_base.base.manager

import com.lee.module_base.api.bean.event.MicChangeEvent
import com.lee.module_base.api.bean.sud.SudGameStateBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.sud.QuickStartGameViewModel
import com.lee.module_base.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class GameManager {

    companion object {
        @JvmStatic
        val instance: GameManager
            get() = Holder.INSTANCE
    }
    /**
     * The Holder object creates INSTANCE on first access to instance, through JVM class
     * initialization.
     */
    object Holder { val INSTANCE = GameManager() }

    var mGameViewModel: QuickStartGameViewModel = QuickStartGameViewModel()

    fun getSudGameState() {
        GameRequest.getSudGameState(AudioRoomManager.getInstance().roomId, object : RequestCallback<SudGameStateBean>() {
            override fun onSuccess(bean: SudGameStateBean) {
                LogUtils.eTag("SuddenGameRoom", "游戏状态：${bean}")
                for (micInfo in AudioRoomManager.getInstance().micInfoList) {
                    // userId is converted to Int for the comparison; a null mic or user gives
                    // null, which matches no entry.
                    val containsUid = bean.readyPlayer.any { it == micInfo?.user?.userId?.toInt() }
                    if (containsUid) {
                        // Ready seats get 2 while the game's gameState is 1, otherwise 1; for
                        // example, gameState 0 with the uid listed sets 1.
                        micInfo?.gameState = if (bean.gameState == 1) 2 else 1
                    } else {
                        micInfo?.clearGameState()
                    }
                }
                EventBus.getDefault().post(MicChangeEvent())
            }

            override fun onError(e: ApiException) {
                LogUtils.d("sud game ---->getSudGameState" + " code = " + e.code + " message = " + e.message)
            }
        })
    }
    fun onCreate() {
        mGameViewModel.onCreate()
    }

    fun onDestroy() {
        mGameViewModel.onDestroy()
    }


}
