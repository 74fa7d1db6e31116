package com.fenmelor.game.viewmodel

import android.app.Application
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

/**
 * Quick match of the game tab: asks the server for a voice room that plays the chosen Sud game at
 * the chosen playground (ticket). A matched room goes to matchRoomLiveData; an answer without a
 * room goes to roomEventLiveData as null (the room is gone); errors go to errorCodeEvent.
 */
class GameMateViewModel(application: Application) : BasicViewModel(application) {

    val matchRoomLiveData = SingleLiveEvent<RoomBean?>()

    val roomEventLiveData = SingleLiveEvent<RoomBean?>()

    /**
     * @param gameId the Sud game's id
     * @param ground the chosen playground as JSON (ticket and level), sent as the match's tickets
     */
    fun matchGame(gameId: Long, ground: String?) {
        loadState.postValue(1)
        GameRequest.getMatchSuddenGameRoom(gameId, ground ?: "", object : RequestCallback<RoomBean>() {
            override fun onSuccess(room: RoomBean?) {
                loadState.postValue(2)
                if (room != null) {
                    matchRoomLiveData.postValue(room)
                } else {
                    roomEventLiveData.postValue(null)
                }
            }

            override fun onError(e: ApiException) {
                loadState.postValue(2)
                errorCodeEvent.postValue(e.code)
            }
        })
    }
}
