/*
 * Runs the two store requests the buy dialog needs and reports on them through loadState and two
 * event holders. Each method posts 1 before its request and 2 or 3 when the request ends, so the
 * dialog can show and hide its loading view. A result is posted only when the callback delivers a
 * non-null bean.
 */
package com.fenmelor.game.dialog

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.GameBuyBean
import com.lee.module_base.api.bean.game.GameStoreDetailsBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import kotlinx.coroutines.launch

class GameBuyViewModel(application: Application) : BaseViewModel(application) {

    val gameStoreBuy = SingleLiveEvent<GameBuyBean>()
    val gameStoreDetails = SingleLiveEvent<GameStoreDetailsBean>()
    fun buyGameStore(articleId: String) {
        viewModelScope.launch {
            loadState.postValue(1)
            GameRequest.buyGameStore(articleId, object : RequestCallback<GameBuyBean>() {
                override fun onSuccess(bean: GameBuyBean?) {
                    loadState.postValue(2)
                    // On a null bean the loading view is still cleared, but no purchase event
                    // fires, so the dialog stays open and the callback never runs.
                    bean?.apply {
                        gameStoreBuy.postValue(bean)
                    }
                }

                override fun onError(e: ApiException?) {
                    // 70001: balance not enough
                    if (e?.code == 70001){
                        loadState.postValue(3)
                    }else{
                        loadState.postValue(2)
                    }

                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_buy_fail))
                }
            })
        }
    }

    fun getGameStoreDetails(articleId: String) {
        viewModelScope.launch {
            loadState.postValue(1)
            GameRequest.getGameStoreDetails(articleId, object : RequestCallback<GameStoreDetailsBean>() {
                override fun onSuccess(bean: GameStoreDetailsBean?) {
                    loadState.postValue(2)
                    bean?.apply {
                        gameStoreDetails.postValue(bean)
                    }
                }

                override fun onError(e: ApiException?) {
                    // A failure only clears loading, so the dialog keeps showing the values from
                    // the GameStoreBean it was given.
                    loadState.postValue(2)
                }
            })
        }
    }

}
