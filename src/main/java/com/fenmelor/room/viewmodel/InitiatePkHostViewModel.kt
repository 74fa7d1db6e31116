/*
 * Loads candidate rooms and hosts for a PK match, and sends targeted or random PK invites. The
 * candidates come from four sources: rooms recommended for the user's region, a keyword search, a
 * paged list of friend hosts, and a paged list of friend video rooms. Each list method sets
 * loadState to 1 and then to 2 on both success and failure. It also sets loadCompleteLiveData to
 * true or false and posts the list, or null, to its own event. The invite methods post
 * LocalHostSendPKInviteEvent on EventBus before calling the server. If the call fails, they post
 * LocalHostCancelPKInviteEvent, so listeners see the pending invite withdrawn.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import com.fenmelor.base.LocalHostCancelPKInviteEvent
import com.fenmelor.base.LocalHostSendPKInviteEvent
import com.fenmelor.util.VideoPkErrorToast
import com.lee.module_base.api.bean.PageListBean
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.room.RoomVideoFriendBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import org.greenrobot.eventbus.EventBus

class InitiatePkHostViewModel(app: Application) : BaseViewModel(app) {
    val userFriendHostListLiveData = SingleLiveEvent<MutableList<RoomVideoFriendBean>?>()
    val recommendVideoRoomListLiveData = SingleLiveEvent<List<RoomVideoFriendBean>?>()
    val userFriendVideoRoomListLiveData = SingleLiveEvent<MutableList<RoomVideoFriendBean>?>()
    val searchVideoRoomListLiveData = SingleLiveEvent<List<RoomVideoFriendBean>?>()
    /**
     * Shared by all four list loaders: true after a success, false after a failure. When loads
     * overlap, the value does not say which request finished.
     */
    val loadCompleteLiveData = SingleLiveEvent<Boolean?>()
    val userSendRandomPkInviteLiveData = SingleLiveEvent<Boolean>()
    val userSendPkInviteLiveData = SingleLiveEvent<Boolean>()

    /**
     * Only drives loadState, which is 2 after both outcomes. The Int the server returns is not
     * exposed.
     */
    fun getInviteFriendOpenRoom(userId: Int) {
        this.loadState.postValue(1)
        RoomRequest.getInviteFriendOpenRoom(userId, object : RequestCallback<Int>() {
            override fun onSuccess(integer: Int?) {
                this@InitiatePkHostViewModel.loadState.postValue(2)
            }

            override fun onError(e: ApiException?) {
                this@InitiatePkHostViewModel.loadState.postValue(2)
            }
        })
    }

    fun getRecommendVideoRoomList() {
        this.loadState.postValue(1)
        // The region is read from UserManager each time the method is called.
        RoomRequest.getRecommendVideoRoomList(
            UserManager.getInstance().selfRegion,
            object : RequestCallback<List<RoomVideoFriendBean>>() {
                override fun onSuccess(list: List<RoomVideoFriendBean>?) {
                    this@InitiatePkHostViewModel.loadState.postValue(2)
                    this@InitiatePkHostViewModel.loadCompleteLiveData.postValue(java.lang.Boolean.valueOf(true))
                    this@InitiatePkHostViewModel.recommendVideoRoomListLiveData.postValue(
                        list
                    )
                }

                override fun onError(e: ApiException?) {
                    this@InitiatePkHostViewModel.loadState.postValue(2)
                    this@InitiatePkHostViewModel.loadCompleteLiveData.postValue(java.lang.Boolean.valueOf(false))
                    // A successful response with a null list also posts null, so observers need
                    // loadCompleteLiveData to tell failure from an empty result.
                    this@InitiatePkHostViewModel.recommendVideoRoomListLiveData.postValue(null)
                }
            })
    }

    fun getSearchVideoRoomList(keyword:String?) {
        this.loadState.postValue(1)
        // The keyword is forwarded unchanged, including null.
        RoomRequest.getSearchVideoRoomList(keyword,
            object : RequestCallback<List<RoomVideoFriendBean>>() {
                override fun onSuccess(list: List<RoomVideoFriendBean>?) {
                    this@InitiatePkHostViewModel.loadState.postValue(2)
                    this@InitiatePkHostViewModel.loadCompleteLiveData.postValue(java.lang.Boolean.valueOf(true))
                    this@InitiatePkHostViewModel.searchVideoRoomListLiveData.postValue(
                        list
                    )
                }

                override fun onError(e: ApiException?) {
                    this@InitiatePkHostViewModel.loadState.postValue(2)
                    this@InitiatePkHostViewModel.loadCompleteLiveData.postValue(java.lang.Boolean.valueOf(false))
                    this@InitiatePkHostViewModel.searchVideoRoomListLiveData.postValue(null)
                }
            })
    }

    /**
     * The page number is passed straight to the server. Only that page's list is posted, not
     * merged with earlier pages, and any other fields of PageListBean are dropped.
     */
    fun getUserFriendHostList(page: Int) {
        this.loadState.postValue(1)
        RoomRequest.getUserFriendHostList(
            page,
            object : RequestCallback<PageListBean<RoomVideoFriendBean>>() {
                override fun onSuccess(bean: PageListBean<RoomVideoFriendBean>?) {
                    this@InitiatePkHostViewModel.loadState.postValue(2)
                    this@InitiatePkHostViewModel.loadCompleteLiveData.postValue(java.lang.Boolean.valueOf(true))
                    // A null bean posts null, the same as a failure.
                    this@InitiatePkHostViewModel.userFriendHostListLiveData.postValue(if (bean == null) null else bean.list)
                }

                override fun onError(e: ApiException?) {
                    this@InitiatePkHostViewModel.loadState.postValue(2)
                    this@InitiatePkHostViewModel.loadCompleteLiveData.postValue(java.lang.Boolean.valueOf(false))
                    this@InitiatePkHostViewModel.userFriendHostListLiveData.postValue(null)
                }
            })
    }

    fun getUserFriendVideoRoomList(page: Int) {
        this.loadState.postValue(1)
        RoomRequest.getUserFriendVideoRoomList(
            page,
            object : RequestCallback<PageListBean<RoomVideoFriendBean>>() {
                override fun onSuccess(bean: PageListBean<RoomVideoFriendBean>?) {
                    // Here loadCompleteLiveData is posted before loadState, the reverse of the
                    // other list loaders.
                    this@InitiatePkHostViewModel.loadCompleteLiveData.postValue(java.lang.Boolean.valueOf(true))
                    this@InitiatePkHostViewModel.loadState.postValue(2)
                    this@InitiatePkHostViewModel.userFriendVideoRoomListLiveData.postValue(if (bean == null) null else bean.list)
                }

                override fun onError(e: ApiException?) {
                    this@InitiatePkHostViewModel.loadState.postValue(2)
                    this@InitiatePkHostViewModel.loadCompleteLiveData.postValue(java.lang.Boolean.valueOf(false))
                    this@InitiatePkHostViewModel.userFriendVideoRoomListLiveData.postValue(null)
                }
            })
    }

    fun getUserSendPkInvite(roomId: Int) {
        this.loadState.postValue(1)
        // The send event goes out before the request, so listeners treat the invite as pending
        // right away. Success posts no further event.
        EventBus.getDefault().post(LocalHostSendPKInviteEvent());
        RoomRequest.getUserSendPkInvite(roomId, object : RequestCallback<RoomInfoBean>() {
            override fun onSuccess(roominfoBean: RoomInfoBean?) {
                this@InitiatePkHostViewModel.loadState.postValue(2)
                this@InitiatePkHostViewModel.userSendPkInviteLiveData.postValue(java.lang.Boolean.valueOf(true))
            }

            override fun onError(e: ApiException?) {
                this@InitiatePkHostViewModel.loadState.postValue(2)
                // The error toast is shown only when an exception object is present. The cancel
                // event is posted either way.
                e?.let {
                    VideoPkErrorToast.showPkError(e.code)
                }
                EventBus.getDefault().post(LocalHostCancelPKInviteEvent());
                this@InitiatePkHostViewModel.userSendPkInviteLiveData.postValue(java.lang.Boolean.valueOf(false))
            }
        })
    }

    /**
     * Uses the same event pairing as getUserSendPkInvite, but with no target room. On failure, the
     * cancel event and the false result are posted before the toast.
     */
    fun getUserSendRandomPkInvite() {
        this.loadState.postValue(1)
        EventBus.getDefault().post(LocalHostSendPKInviteEvent());
        RoomRequest.getUserSendRandomPkInvite(object : RequestCallback<Int>() {
            override fun onSuccess(integer: Int?) {
                this@InitiatePkHostViewModel.loadState.postValue(2)
                this@InitiatePkHostViewModel.userSendRandomPkInviteLiveData.postValue(java.lang.Boolean.valueOf(true))
            }

            override fun onError(e: ApiException?) {
                this@InitiatePkHostViewModel.loadState.postValue(2)
                EventBus.getDefault().post(LocalHostCancelPKInviteEvent());
                this@InitiatePkHostViewModel.userSendRandomPkInviteLiveData.postValue(
                    java.lang.Boolean.valueOf(
                        false
                    )
                )
                e?.let {
                    VideoPkErrorToast.showPkError(e.code)
                }
            }
        })
    }

}
