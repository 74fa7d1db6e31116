/*
 * Sends a recall code through FriendRequest.getRecallCode and reports the outcome on two LiveData
 * fields: recallCodeLiveData on success and errorCodeLiveData on failure.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.api.request.FriendRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class RegressionViewModel(app:Application):BaseViewModel(app) {
    val recallCodeLiveData:MutableLiveData<Any> = MutableLiveData<Any>()
    val errorCodeLiveData:MutableLiveData<Int> = MutableLiveData<Int>()
    fun recallCode(code:String){
        FriendRequest.getRecallCode(code, object : RequestCallback<Any?>() {
            override fun onError(e: ApiException?) {
                // Posts null when no exception object is passed, so observers of errorCodeLiveData
                // must accept a null code.
                errorCodeLiveData.postValue(e?.code)
            }

            override fun onSuccess(o: Any?) {
                // The response payload is discarded, and observers only learn that the call
                // succeeded, through the fixed value 0.
                recallCodeLiveData.postValue(0)
            }

        })
    }
}
