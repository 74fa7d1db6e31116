/*
 * Loads the room game categories and hands them to observers of roomGameLiveEvent.
 * getRoomGameCategory looks up the endpoint by key, collects the service's Flow in viewModelScope,
 * and posts only successful results.
 */
package com.fenmelor.home.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.game.RoomGameCategory
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GameModeSelectModel(application: Application) : BaseViewModel(application) {
    val roomGameLiveEvent = SingleLiveEvent<List<RoomGameCategory>>()

    fun getRoomGameCategory(){
        var url=UrlManager.getUrl("room_game_category")
        // launchIn ties the collection to viewModelScope, so it stops when the ViewModel is
        // cleared; each emitted HttpResult passes through the block below.
        ApiUtils.getService(RoomService::class.java).getRoomGameCategory(url).onEach {
            if(it is HttpResult.Success){
                // Null entries are dropped before posting, so observers get only non-null
                // categories.
                roomGameLiveEvent.postValue(it.value.filterNotNull())
            }
            when(it){
                is HttpResult.ApiError->{

                }
                is HttpResult.NoDataSuccess->{

                }
                else->{}
            }
            if(it.isFailure){
                it.exceptionOrNull()
            }
        }.launchIn(viewModelScope)
    }
}
