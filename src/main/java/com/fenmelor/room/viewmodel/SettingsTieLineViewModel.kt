/*
 * Backs the tie-line settings screen with three RoomRequest calls for the current room. Each call
 * posts 1 to the inherited loadState before the request, then 2 on success or 3 on failure. On a
 * non-null body it sets the result on its own SingleLiveEvent. The two setters flip the switch
 * value they are given before sending it.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import com.lee.module_base.api.bean.room.QueryApplyConfigBean
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

/**
 * @ClassName　SettingsTieLineViewModel
 */
class SettingsTieLineViewModel(app: Application) : BaseViewModel(app) {
    val queryApplyLiveData = SingleLiveEvent<QueryApplyConfigBean>()
    val linePermissionLiveData = SingleLiveEvent<RoomInfoBean>()
    val memberLiveData = SingleLiveEvent<RoomInfoBean>()

    /**
     * 获取申请条件
     */
    fun queryApplyConfig() {
        // 1: 加载中  2: 成功  3: 失败
        loadState.postValue(1)
        RoomRequest.queryApplyConfig(AudioRoomManager.getInstance().roomId, object : RequestCallback<QueryApplyConfigBean?>() {
            // Errors only change loadState, and the exception and its code are dropped.
            override fun onError(ex: ApiException?) {
                loadState.postValue(3)
            }

            override fun onSuccess(bean: QueryApplyConfigBean?) {
                loadState.postValue(2)
                if (bean != null) {
                    // Unlike the postValue above, setValue delivers at once and only on the main
                    // thread, so observers may see the bean before loadState reaches 2.
                    queryApplyLiveData.setValue(bean)
                }
            }
        })
    }


    /**
     * 设置连线权限
     */
    fun setLinePermission(value: Int) {
        //0->1  其他->0
        val state = if (value == 0) 1 else 0
        // Value 0 sends 1 and any other value sends 0. The server's returned RoomInfoBean, not the
        // sent state, is what reaches linePermissionLiveData.
        loadState.postValue(1)
        RoomRequest.setLinePermission(AudioRoomManager.getInstance().roomId,
            state,
            object : RequestCallback<RoomInfoBean?>() {
                override fun onError(ex: ApiException?) {
                    loadState.postValue(3)
                }

                override fun onSuccess(bean: RoomInfoBean?) {
                    loadState.postValue(2)
                    if (bean != null) {
                        linePermissionLiveData.setValue(bean)
                    }
                }
            })
    }


    /**
     * 设置成员状态
     */
    fun setMemberStatus(value: Int) {
        //0->1  其他->0
        val state = if (value == 0) 1 else 0
        // Same inversion and load-state sequence as setLinePermission, reporting to memberLiveData
        // instead.
        loadState.postValue(1)
        RoomRequest.setMemberStatus(AudioRoomManager.getInstance().roomId,
            state,
            object : RequestCallback<RoomInfoBean?>() {
                override fun onError(ex: ApiException?) {
                    loadState.postValue(3)
                }

                override fun onSuccess(bean: RoomInfoBean?) {
                    loadState.postValue(2)
                    if (bean != null) {
                        memberLiveData.setValue(bean)
                    }
                }
            })
    }
}
