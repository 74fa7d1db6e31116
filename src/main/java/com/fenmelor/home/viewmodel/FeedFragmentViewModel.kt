/*
 * Loads header data for the feed page through RoomRequest.loadHeadData and posts it to
 * headDataLiveData.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.api.bean.room.HeadDataBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class FeedFragmentViewModel(app: Application) : BaseViewModel(app) {

    val headDataLiveData = MutableLiveData<HeadDataBean>()

    fun loadHeadData(){
        RoomRequest.loadHeadData(object : RequestCallback<HeadDataBean>(){
            override fun onSuccess(bean: HeadDataBean?) {
                // The bean is posted even when null, and errors post nothing, so observers may
                // receive null but never an error.
                headDataLiveData.postValue(bean)
            }

            override fun onError(e: ApiException) {
            }
        })
    }

}
