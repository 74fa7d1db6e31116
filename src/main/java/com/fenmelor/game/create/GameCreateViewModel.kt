package com.fenmelor.game.create

import android.app.Application

import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel

class GameCreateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Carries the new room id. The dialog joins that room, then dismisses.
     */
    var createRoomStateLiveData = SingleLiveEvent<Long>()

    var errorCodeLiveData = SingleLiveEvent<Int>()

    fun createRoom(gameType: Long, gameLevel: Int) {
    }
}
