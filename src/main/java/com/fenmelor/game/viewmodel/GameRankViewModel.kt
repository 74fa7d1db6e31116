/*
 * Loads the monthly ranking for gameType and splits it for display. The first three entries go to
 * lastMonthLiveData, the rest to rankListLiveData, and selfRank to selfRankBean. Set gameType
 * before calling loadRankList. loadState goes to 1, then back to 2 after either outcome.
 */
package com.fenmelor.game.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.api.bean.game.GameMonthRankBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class GameRankViewModel(application: Application) :
    BaseViewModel(application) {

    var gameType: String? = null

    val rankListLiveData: MutableLiveData<List<GameMonthRankBean.ListBean>?> = MutableLiveData()
    val lastMonthLiveData: MutableLiveData<List<GameMonthRankBean.ListBean>?> = MutableLiveData()

    val selfRankBean: MutableLiveData<GameMonthRankBean.ListBean?> = MutableLiveData()

    fun loadRankList() {
        loadState.postValue(1)

        GameRequest.gameMothRank(gameType, object : RequestCallback<GameMonthRankBean>() {
            override fun onSuccess(bean: GameMonthRankBean?) {
                loadState.postValue(2)
                if (bean != null) {
                    bean.list?.let {
                        // entries after the top three
                        val array = it.slice(3 until it.size)
                        rankListLiveData?.postValue(array)
                    }
                    bean.selfRank?.let {
                        selfRankBean?.postValue(it)

                    }
                    bean.list?.let {
                        // Example: five entries put indices 0–2 here and 3–4 in rankListLiveData;
                        // two entries go here whole.
                        if(it.size>=3){
                            lastMonthLiveData?.postValue(it.slice(0..2))
                        }else{
                            lastMonthLiveData?.postValue(it.slice(0 until it.size))
                        }
                    }
                }
            }

            override fun onError(e: ApiException?) {
                loadState.postValue(2)
                // Only the list below the top three is cleared; lastMonthLiveData and selfRankBean
                // keep their earlier values.
                rankListLiveData?.postValue(mutableListOf())

            }

        })
    }


}
