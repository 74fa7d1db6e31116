/*
 * Backs a search page. A keyword search queries rooms and users at the same time, while hot rooms
 * and hot tags are loaded separately. Room results go to searchRoomData and user results to
 * searchUserLiveData. Both searches write to the shared loadState, so its final value depends on
 * which callback arrives last. For example, if the room search posts 2 and the user search then
 * fails and posts 3, observers end on 3.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.bean.staticbean.SearchTagItemBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.request.RoomListRequest
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ToastUtils

/**
 * 搜索页面ViewModel
 */
class SearchViewModel(application: Application) : BaseViewModel(application) {

    val hotRoomData: MutableLiveData<List<RoomBean>> = MutableLiveData()
    val searchRoomData: MutableLiveData<List<RoomBean>> = MutableLiveData()
    val hotTagList: MutableLiveData<List<String>> = MutableLiveData()
    var searchUserLiveData: MutableLiveData<List<UserProfileBean.UserBean.DataBeanXXXX>> = MutableLiveData<List<UserProfileBean.UserBean.DataBeanXXXX>>()

    fun loadData(s: String) {
        // Both this call and the user search started below set loadState to 1.
        loadState.postValue(1)
        RoomRequest.search(s, object : RequestCallback<List<RoomBean>?>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }

            override fun onSuccess(list: List<RoomBean>?) {
                if (list != null) {
                    searchRoomData.postValue(list)
                }
                loadState.postValue(2)
            }
        })
        // Starts the user search right away, so both requests are in flight together and race on
        // loadState.
        search(s)
    }


    fun loadHotData() {
        // Passes the current user's region from UserManager. Failures are ignored and leave
        // hotRoomData unchanged.
        RoomListRequest.getHomeRoomHotListNew(10, UserManager.getInstance().userBean.region, object : RequestCallback<List<RoomBean>?>() {
            override fun onError(e: ApiException) {
            }

            override fun onSuccess(list: List<RoomBean>?) {
                if (list != null) {
                    hotRoomData.postValue(list)
                }
            }

        })

        //搜索标签列表
        val searchTagList: List<SearchTagItemBean> = StaticResourceManager.getInstance().searchTagList
        // Tags come from cached static data and are built synchronously, independent of the
        // hot-room request above.
        val list: MutableList<String> = ArrayList()
        for (searchTagItemBean in searchTagList) {
            val tag = searchTagItemBean.tag
            list.add(tag)
        }
        // Posted even when no tags exist, giving observers an empty list.
        hotTagList.postValue(list)
    }


    /**
     * Public and also callable on its own. A null keyword is passed through to UserRequest.search
     * unchanged.
     */
    fun search(s: String?) {
        loadState.postValue(1)
        UserRequest.search(s, object : RequestCallback<List<UserProfileBean.UserBean.DataBeanXXXX>>() {
            override fun onError(e: ApiException) {
                // Unlike the room search, a user-search failure sets loadState to 3 and shows no
                // toast.
                loadState.postValue(3)
            }

            override fun onSuccess(recommendBeans: List<UserProfileBean.UserBean.DataBeanXXXX>) {
                // The state is posted before the data, and the list is forwarded without a null
                // check.
                loadState.postValue(2)
                searchUserLiveData.postValue(recommendBeans)
            }
        })


    }

}
