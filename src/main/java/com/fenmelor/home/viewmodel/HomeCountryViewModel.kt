/*
 * Fetches pages of rooms for a country and publishes them through LiveData. getRoomList and
 * loadMoreRoomList send the same request and differ only in which LiveData receives the rooms, so
 * a screen can replace its list on a first load and append on later pages. On failure, either path
 * posts the error code to errorLiveData.
 */
package com.fenmelor.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.LogUtils

/**
 * Page size sent with every request: 30 rooms per page.
 */
private const val LENGTH = 30

class HomeCountryViewModel(app: Application) : BaseViewModel(app) {
    val errorLiveData = MutableLiveData<Int>()
    val roomListLiveData = MutableLiveData<List<RoomBean>>()
    val loadMoreLiveData = MutableLiveData<List<RoomBean>>()

    /**
     * 获取房间列表
     * */
    fun getRoomList(cur: Int, country: Long) {
        // The fixed tag "2" and cur are passed through unchanged, and the country id is sent as
        // text.
        RoomRequest.searchByTagId("2", cur, LENGTH, country.toString(), object : RequestCallback<BaseListBean<RoomBean?>?>() {
            override fun onError(e: ApiException) {
                LogUtils.d("searchByTagId code = ${e.code}, msg = ${e.message}")
                errorLiveData.postValue(e.code)
            }

            override fun onSuccess(bean: BaseListBean<RoomBean?>?) {
                // A null response posts nothing, and a null list inside a response posts null;
                // otherwise null rooms are removed before posting.
                bean?.also {
                    roomListLiveData.postValue(it.list?.filterNotNull())
                }
            }
        })
    }

    /**
     * 加载更多房间
     * */
    fun loadMoreRoomList(cur: Int, country: Long) {
        RoomRequest.searchByTagId("2", cur, LENGTH, country.toString(), object : RequestCallback<BaseListBean<RoomBean?>?>() {
            override fun onError(e: ApiException) {
                errorLiveData.postValue(e.code)
            }

            override fun onSuccess(bean: BaseListBean<RoomBean?>?) {
                bean?.also {
                    loadMoreLiveData.postValue(it.list?.filterNotNull())
                }
            }
        })
    }
}
