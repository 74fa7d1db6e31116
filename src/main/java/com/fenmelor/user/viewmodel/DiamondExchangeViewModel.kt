/*
 * Fetches diamond-exchange options and an exchange count for a given type through
 * DiamondExchangeModel and publishes them as LiveData. Each request method posts a loading state,
 * issues one request, and on success posts the result before clearing that state. On failure it
 * shows a short toast and clears the state without touching the result LiveData. postValue lets
 * these callbacks run on any thread.
 */
package com.fenmelor.user.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenmelor.room.R
import com.fenmelor.user.model.DiamondExchangeModel
import com.lee.module_base.api.bean.user.BalanceExchangeBean
import com.lee.module_base.api.bean.user.ExchangeCountBean
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ToastUtils

class DiamondExchangeViewModel(application: Application) :
    BaseViewModel(application) {

    private val model = DiamondExchangeModel()

    /**
     * Holds the latest list from balanceExchange and keeps its previous value when a request
     * fails.
     */
    val balanceExchangeLiveData = MutableLiveData<List<BalanceExchangeBean>>()

    val exchangeCountLiveData = MutableLiveData<ExchangeCountBean>()

    // Load state 1 is posted when a request starts, 2 when it ends either way
    fun balanceExchange(type: Int) {
        loadState.postValue(1)
        model.balanceExchange(type, object : RequestCallback<List<BalanceExchangeBean>>() {
            override fun onSuccess(list: List<BalanceExchangeBean>) {
                balanceExchangeLiveData.postValue(list)
                loadState.postValue(2)
            }

            override fun onError(e: ApiException) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }
        })
    }

    /**
     * Follows the same load-state pattern as balanceExchange, but requests a single count bean.
     */
    fun exchangeCount(type: Int) {
        loadState.postValue(1)
        model.exchangeCount(type, object : RequestCallback<ExchangeCountBean>() {
            override fun onSuccess(bean: ExchangeCountBean) {
                exchangeCountLiveData.postValue(bean)
                loadState.postValue(2)
            }

            // A failure leaves exchangeCountLiveData unchanged, so observers keep the last
            // successful count.
            override fun onError(e: ApiException) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }
        })
    }

}
