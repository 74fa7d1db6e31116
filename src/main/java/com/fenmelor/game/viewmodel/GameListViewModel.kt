package com.fenmelor.game.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lee.module_base.api.bean.game.GameRankBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

/**
 * The monthly rank of the room games (all games together): the list and the user's own row.
 * A failed load posts null, so the screen stops its refresh and keeps what it shows.
 */
class GameListViewModel(application: Application) : BaseViewModel(application) {

    val rankLiveData = MutableLiveData<GameRankBean?>()

    fun loadMonthRank() {
        GameRequest.getGameMonthRank(object : RequestCallback<GameRankBean>() {
            override fun onSuccess(bean: GameRankBean?) {
                rankLiveData.postValue(bean)
            }

            override fun onError(e: ApiException) {
                rankLiveData.postValue(null)
            }
        })
    }
}
