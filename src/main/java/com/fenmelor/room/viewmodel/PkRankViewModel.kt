/*
 * Fetches the PK ranking for a room and round and posts it on pkRankLiveData. loadState is set to
 * 1 first and to 2 on both outcomes.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import com.lee.module_base.api.bean.room.PkRankBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class PkRankViewModel(app: Application) : BaseViewModel(app) {
    val pkRankLiveData = SingleLiveEvent<PkRankBean>()

    /**
     * 获取pk榜单
     */
    fun getLivePkRank(roomId: Long, round: String) {
        loadState.postValue(1)
        RoomRequest.getLivePkRank(roomId, round, object : RequestCallback<PkRankBean>() {

            override fun onSuccess(bean: PkRankBean?) {
                loadState.postValue(2)
                // A null bean on success posts nothing, whereas an error posts null, so observers
                // see only failures as null.
                bean?.let { pkRankLiveData.postValue(it) }
            }

            override fun onError(e: ApiException?) {
                loadState.postValue(2)
                pkRankLiveData.postValue(null)
            }
        })
    }
}
