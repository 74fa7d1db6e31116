package com.fenmelor.game.create

import android.app.Application

import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.GameRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class GameCreateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Carries the new room id. The dialog joins that room, then dismisses.
     */
    var createRoomStateLiveData = SingleLiveEvent<Long>()

    var errorCodeLiveData = SingleLiveEvent<Int>()

    /**
     * Creates an H5 game room of gameType at stake level gameLevel, named after the user; the
     * server charges nothing until a seat is taken. The game type is stored first, because the
     * request leaves the level out for types above 3.
     */
    fun createRoom(gameType: Long, gameLevel: Int) {
        loadState.postValue(1)
        GameRoomManager.getInstance().setGameType(gameType)
        val roomName = UserManager.getInstance().userBean?.nickName ?: ""
        GameRequest.gameRoomCreate("", gameType.toString(), roomName, gameLevel.toString(),
            object : RequestCallback<Long>() {
                override fun onSuccess(roomId: Long?) {
                    loadState.postValue(2)
                    if (roomId != null) {
                        createRoomStateLiveData.postValue(roomId)
                    }
                }

                override fun onError(e: ApiException) {
                    loadState.postValue(2)
                    errorCodeLiveData.postValue(e.code)
                }
            })
    }
}
