/*
 * Supplies the discovery feed with activities, live rooms and hot room lists, each request writing
 * to its own MutableLiveData through postValue. Hot rooms come from getHomeRoomHotListNew with the
 * user's selfRegion. refreshRoomList and loadMoreRoomList share the page size of 20 but differ in
 * their target LiveData and in how they handle errors. Live rooms use getHomeRoomLiveList with the
 * user bean's region converted to Int.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.api.bean.active.ActiveInfoBean
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.request.ActiveRequest
import com.lee.module_base.api.request.RoomListRequest
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class FeedAllViewModel(app: Application) : BaseViewModel(app) {

    val activeLiveData = MutableLiveData<List<ActiveInfoBean>>()
    val hotListLiveData = MutableLiveData<List<RoomBean>>()
    val loadMoreLiveData = MutableLiveData<List<RoomBean>>()
    val liveListLiveData = MutableLiveData<List<RoomBean>>()

    private val pageCount = 20

    fun getActiveList() {
        ActiveRequest.discoveryPageActive(object : RequestCallback<List<ActiveInfoBean>?>() {
            override fun onSuccess(list: List<ActiveInfoBean>?) {
                // The list is posted even when null, so observers must accept a null activity
                // list; errors post nothing.
                activeLiveData.postValue(list)
            }

            override fun onError(e: ApiException) {
            }
        })
    }

    /**
     * 获取直播房间元素列表
     */
    fun getLiveRoomList(type: Int) {
        RoomListRequest.getHomeRoomLiveList(type, UserManager.getInstance().getUserBean().region.toInt(), object : RequestCallback<List<RoomBean>>() {
            override fun onSuccess(list: List<RoomBean>?) {
                list?.let {
                    liveListLiveData.postValue(list) }
            }

            override fun onError(e: ApiException?) {
                // A failure posts null to the live list, while a null success result posts
                // nothing.
                liveListLiveData.postValue(null)
            }

        })
    }

    fun loadMoreRoomList(type: Int) {

        // The user's selfRegion is sent as the request's country argument.
        val country = UserManager.getInstance().selfRegion

        RoomListRequest.getHomeRoomHotListNew(
            type,
            pageCount,
            country,
            object :
                RequestCallback<List<RoomBean>>() {
                override fun onSuccess(list: List<RoomBean>?) {
                    list?.let { loadMoreLiveData.postValue(it) }
                }

                override fun onError(e: ApiException) {
                }

            })

    }


    /**
     * 刷新首页房间数据
     */
    fun refreshRoomList(type: Int) {

        val country = UserManager.getInstance().selfRegion

        RoomListRequest.getHomeRoomHotListNew(
            type,
            pageCount,
            country,
            object :
                RequestCallback<List<RoomBean>>() {
                override fun onSuccess(list: List<RoomBean>?) {
                    list?.let { hotListLiveData.postValue(it) }
                }

                override fun onError(e: ApiException) {
                    // Only refresh reports failure by posting null; loadMoreRoomList ignores
                    // errors.
                    hotListLiveData.postValue(null)
                }

            })

    }
}
