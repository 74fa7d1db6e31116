/*
 * Asks ProxyRequest.checkApply for an apply status and posts it to checkStatusLiveData. Failures
 * arrive on the same field.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.api.request.ProxyRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class WebViewViewModel (application: Application):BaseViewModel(application){
    val checkStatusLiveData:MutableLiveData<Int> = MutableLiveData<Int>()

    fun checkApply(){
        ProxyRequest.checkApply(object : RequestCallback<Int?>(){
            override fun onError(e: ApiException?) {
                // A failure is reported as -1 on the same LiveData rather than on a separate error
                // stream.
                checkStatusLiveData.postValue(-1)
            }

            override fun onSuccess(integer: Int?) {
                // A null result is posted as null.
                checkStatusLiveData.postValue(integer)
            }

        })
    }
}
