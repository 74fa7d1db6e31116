/*
 * Runs a keyword room search and loads the hot-room list and hot search tags. Each result goes
 * into its own MutableLiveData. Only the keyword search drives the inherited loadState.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.request.RoomListRequest
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ToastUtils

class RoomSearchViewModel  (application: Application) : BaseViewModel(application) {
    val liveData: MutableLiveData<List<RoomBean>> = MutableLiveData()
    val hotRoomData: MutableLiveData<List<RoomBean>> = MutableLiveData()
    val hotTagList: MutableLiveData<List<String>> = MutableLiveData()

    fun loadData(s: String) {
        // loadState goes to 1 here and to 2 in both callbacks, so observers see the same end state
        // whether the search succeeded or failed. Only the toast tells the two apart.
        loadState.postValue(1)
        RoomRequest.search(s, object : RequestCallback<List<RoomBean>?>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }

            override fun onSuccess(list: List<RoomBean>?) {
                // A null list leaves liveData unchanged, but loadState is still set to 2 below.
                if (list != null) {
                    liveData.postValue(list)
                }
                loadState.postValue(2)
            }

        })
    }

    fun loadHotData(userCountry: String) {
        // Passes the caller's country together with the region of the current user from
        // UserManager.
        RoomListRequest.getHomeRoomList(1, 20,
                userCountry, UserManager.getInstance().userBean.region, object : RequestCallback<List<RoomBean>?>() {
            // Hot-room errors are silently ignored.
            override fun onError(e: ApiException) {
            }

            override fun onSuccess(list: List<RoomBean>?) {
                if (list != null) {
                    hotRoomData.postValue(list)
                }
            }

        })
        // Tags are read from cached static data right after the request is issued, without waiting
        // for it, so hotTagList can arrive before hotRoomData.
        val searchTagList = StaticResourceManager.getInstance().searchTagList
        val tags: MutableList<String> = ArrayList()
        for (searchTagItemBean in searchTagList) {
            val tag = searchTagItemBean.tag
            tags.add(tag)
        }
        // Posted even when the list is empty.
        hotTagList.postValue(tags)
    }

}
