/*
 * Drives the host's video PK settings screen: each public method sends one RoomRequest call, for
 * the current room or for a given user, and reports back only through the SingleLiveEvent fields
 * the screen observes. A failure posts the ApiException code, or null, to errorLiveData. Most
 * successes also post null to successLiveData as a done signal. The toggle methods send the
 * inverse of the value they are given and echo the sent state. getTimeConfig keeps the fetched PK
 * durations in memory for later calls.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import com.fenmelor.util.VideoPkErrorToast
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.api.bean.room.PKSettingsBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.LogUtils

/**
 * @ClassName SettingsHostInteractionViewModel
 */
class SettingsHostInteractionViewModel(app: Application) : BaseViewModel(app) {
    val errorLiveData = SingleLiveEvent<Int?>()
    val successLiveData = SingleLiveEvent<Any?>()
    val pkConfigLiveData = SingleLiveEvent<PKSettingsBean?>()
    val canSendGiftLiveData = SingleLiveEvent<Int>()
    val canInviteLiveData = SingleLiveEvent<Int>()
    val blackAnchorsLiveData = SingleLiveEvent<BaseListBean<UserBean>?>()
    val removeAnchorLiveData = SingleLiveEvent<Int>()
    val videoPKTimeConfigLiveData = SingleLiveEvent<List<Int?>?>()

    /**
     * Durations from the last successful getTimeConfig response; they live as long as this
     * ViewModel and are not cleared on error.
     */
    private var times: List<Int?>? = null

    fun queryVideoPkConfig() {
        RoomRequest.queryVideoPkConfig(AudioRoomManager.getInstance().roomId,
            object : RequestCallback<PKSettingsBean?>() {
                override fun onError(e: ApiException?) {
                    errorLiveData.postValue(e?.code)
                }

                override fun onSuccess(t: PKSettingsBean?) {
                    successLiveData.postValue(null)
                    // successLiveData fires even when the body is null, so observers of the done
                    // signal are released even when no config arrives.
                    if (t != null) {
                        pkConfigLiveData.postValue(t)
                    }
                }
            })
    }

    /**
     * 能否使用礼物
     */
    fun canSendGift4PK(value: Int) {
        //0->1  其他->0
        val state = if (value == 0) 1 else 0
        // The argument is the current switch state and the request sends its inverse: current 0
        // sends 1, and current 1 or 2 sends 0. On success canSendGiftLiveData gets that sent
        // state, not the argument.
        RoomRequest.canSendGift4PK(AudioRoomManager.getInstance().roomId,
            state,
            object : RequestCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    errorLiveData.postValue(e?.code)
                }

                override fun onSuccess(t: Any?) {
                    successLiveData.postValue(null)
                    canSendGiftLiveData.postValue(state)
                }
            })
    }

    /**
     * 能否收到PK邀请
     */
    fun canReceivePKInvite(value: Int) {
        //0->1  其他->0
        val state = if (value == 0) 1 else 0
        // Same inversion as canSendGift4PK, but only this call also shows the PK error toast
        // before posting the code.
        RoomRequest.canReceivePKInvite(AudioRoomManager.getInstance().roomId,
            state,
            object : RequestCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    // The toast needs a code, so a null exception skips it while errorLiveData
                    // still receives null.
                    if (e != null) {
                        VideoPkErrorToast.showPkError(e.code)
                    }
                    errorLiveData.postValue(e?.code)
                }

                override fun onSuccess(t: Any?) {
                    successLiveData.postValue(null)
                    canInviteLiveData.postValue(state)
                }
            })
    }

    /**
     * 用户的主播黑名单列表
     */
    fun getUserBlackAnchors(userId: Int) {
        RoomRequest.getUserBlackAnchors(userId, object : RequestCallback<BaseListBean<UserBean>?>() {
            override fun onError(e: ApiException?) {
                errorLiveData.postValue(e?.code)
            }

            // Unlike the toggles, this posts nothing to successLiveData, and a null body posts
            // nothing at all.
            override fun onSuccess(bean: BaseListBean<UserBean>?) {
                if (bean != null) {
                    blackAnchorsLiveData.postValue(bean)
                }
            }
        })
    }

    /**
     * 移除主播黑名单
     */
    fun removeBlackAnchor(anchorId: Long, position: Int) {
        // position is not sent to the server; it is handed back on success so the caller knows
        // which list entry was removed.
        RoomRequest.removeBlackAnchor(anchorId,
            object : RequestCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    errorLiveData.postValue(e?.code)
                }

                override fun onSuccess(t: Any?) {
                    removeAnchorLiveData.postValue(position)
                }
            })
    }

    fun getTimeConfig() {
        // The cache only answers when it holds at least one entry; a null or empty earlier result
        // falls through to a fresh request on every call.
        if (times != null && times?.isNotEmpty() == true) {
            successLiveData.postValue(null)
            videoPKTimeConfigLiveData.postValue(times)
            return
        }
        RoomRequest.getVideoPKTimeConfig(object : RequestCallback<List<Int>?>() {
            override fun onError(e: ApiException?) {
                errorLiveData.postValue(e?.code)
            }

            override fun onSuccess(result: List<Int>?) {
                // Cached before posting, so the next call replays it without a request, provided
                // it is non-empty.
                times = result
                LogUtils.eTag("VideoLivePK", "getVideoPKTimeConfig:" + result)
                successLiveData.postValue(null)
                videoPKTimeConfigLiveData.postValue(result)
            }
        })
    }
}
