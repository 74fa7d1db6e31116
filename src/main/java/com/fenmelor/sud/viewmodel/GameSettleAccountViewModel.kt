/*
 * Fetches a game round's settlement result and publishes it to observers through resultLiveData.
 */
package com.fenmelor.sud.viewmodel

import android.app.Application

import com.lee.module_base.api.bean.sud.GameSettleResultBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.LogUtils

class GameSettleAccountViewModel(application: Application) : BaseViewModel(application) {
    val resultLiveData = SingleLiveEvent<GameSettleResultBean>()

    fun gameSettleResult(roomId:Long?,gameRoundId:String?){
        // roomId!! throws before any request if roomId is null; gameRoundId is passed through as
        // is, null included.
        GameRequest.gameSettleResult(roomId!!,gameRoundId,object : RequestCallback<GameSettleResultBean>(){
            // Failures are only logged, so resultLiveData keeps its last value and observers hear
            // nothing.
            override fun onError(e: ApiException?) {
                LogUtils.e("gameSettleResult","--${e?.code}--${e?.message}--$roomId--$gameRoundId")
            }

            override fun onSuccess(bean: GameSettleResultBean?) {
                LogUtils.e("gameSettleResult = roomId = ","--${bean?.roomId}--${bean?.gameRoundId}")
                // A null bean is dropped, so observers only ever see non-null results.
                bean?.let { resultLiveData.value=bean }
            }
        })
    }
}
