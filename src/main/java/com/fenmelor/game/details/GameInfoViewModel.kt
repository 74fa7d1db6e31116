/*
 * Fetches a user's game info and the online players for a game type through GameRequest callbacks,
 * and publishes each result into its own observable holder for the UI. Both calls only start a
 * request; values arrive later through postValue. The two paths differ on failure: userGameInfo
 * receives nothing, while the player map receives null.
 */
package com.fenmelor.game.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lee.module_base.api.bean.game.GamePlayer
import com.lee.module_base.api.bean.game.GameUserInfo
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class GameInfoViewModel (application: Application) : BaseViewModel(application){

    val userGameInfo = SingleLiveEvent<GameUserInfo>()

    fun getGameInfo(type:String){

        // A null result on success is dropped and errors are ignored, so in both cases observers
        // of userGameInfo see no new value.
        GameRequest.userGameInfo(type,object : RequestCallback<GameUserInfo>(){
            override fun onSuccess(info: GameUserInfo?) {
                info?.apply {
                    userGameInfo.postValue(info)
                }

            }

            override fun onError(e: ApiException?) {

            }

        })
    }

    var gamePlayersListLiveData: MutableLiveData<Map<String, GamePlayer>> = MutableLiveData()


    fun getGameOnlinePlayer(gameType: String) {
        GameRequest.gameOnlinePlayer(gameType, object : RequestCallback<Map<String, GamePlayer>>() {
            override fun onSuccess(map: Map<String, GamePlayer>?) {
                // A null map on success is posted exactly like the error case, so observers cannot
                // tell the two apart.
                gamePlayersListLiveData.postValue(map)
            }

            override fun onError(e: ApiException) {
                gamePlayersListLiveData.postValue(null)
            }
        })
    }


}
