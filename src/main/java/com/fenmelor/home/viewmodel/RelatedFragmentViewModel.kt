/*
 * Fetches the follow and join counts, the online lists of followed and joined rooms, and a user
 * profile, each through its own request whose callback writes to its own SingleLiveEvent. Every
 * call to a MeModel method creates a fresh MeModel. The MeModel callbacks ignore failures, while
 * the two FriendRequest list calls forward the error code to followListError or joinListError.
 * Callbacks assign values directly instead of posting them, which relies on the request callbacks
 * being delivered on the main thread.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import com.fenmelor.home.model.MeModel
import com.lee.module_base.api.bean.room.OnlineJoinBean
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.api.request.FriendRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class RelatedFragmentViewModel(app: Application):BaseViewModel(app){

    val followCountLiveData:SingleLiveEvent<String> = SingleLiveEvent()
    val joinedCountLiveData:SingleLiveEvent<String> = SingleLiveEvent()
    val followListLiveData:SingleLiveEvent<List<RoomBean>> = SingleLiveEvent()
    val followListError:SingleLiveEvent<Int> = SingleLiveEvent()
    val joinListLiveData:SingleLiveEvent<List<OnlineJoinBean>> = SingleLiveEvent()
    val joinListError:SingleLiveEvent<Int> = SingleLiveEvent()
    val userNumberLiveData:SingleLiveEvent<UserProfileBean> = SingleLiveEvent<UserProfileBean>()

    private fun getRoomUserNumber(){
        MeModel().getRoomUserNumber(object : RequestCallback<UserProfileBean>(){
            override fun onSuccess(bean: UserProfileBean?) {
                // A null profile is dropped, so userNumberLiveData keeps whatever value it held
                // before.
                if(bean!=null){
                    userNumberLiveData.value = bean
                }
            }

            override fun onError(e: ApiException?) {
            }
        })
    }

    fun getFollowCount(){
        MeModel().getRoomFollowingCount(object :RequestCallback<String>(){
            override fun onSuccess(s: String?) {
                // A null count and a failed request both leave followCountLiveData untouched, so
                // observers cannot tell a failure from a request still in flight.
                if (s != null) {
                    followCountLiveData.setValue(s)
                }
            }

            override fun onError(e: ApiException?) {
            }
        })
    }
    fun getFollows(){
        FriendRequest.getFollowRoomOnlineList(object : RequestCallback<List<RoomBean>?>() {
            override fun onError(e: ApiException?) {
                // Becomes null when the callback gets no exception object.
                followListError.value = e?.code
            }

            override fun onSuccess(list: List<RoomBean>?) {
                // A null list emits nothing, but an empty list is still delivered.
                if(list != null){
                    followListLiveData.value = list
                }
            }

        })
    }


    fun getJoinedCount(){
        MeModel().getRoomJoinedCount(object :RequestCallback<String>(){
            override fun onSuccess(s: String?) {
                if (s != null) {
                    // Same as the follow count: null results and errors produce no emission.
                    joinedCountLiveData.setValue(s)
                }
            }

            override fun onError(e: ApiException?) {
            }
        })
    }


    fun getJoins(){
        FriendRequest.getJoinRoomOnlineList(object : RequestCallback<List<OnlineJoinBean?>?>() {
            override fun onError(e: ApiException?) {
                joinListError.value = e?.code
            }

            override fun onSuccess(list: List<OnlineJoinBean?>?) {
                if(list != null){
                    // The cast is not checked at runtime, so any null elements in the response
                    // reach observers unchanged.
                    joinListLiveData.value = list as List<OnlineJoinBean>
                }
            }

        })
    }

}
