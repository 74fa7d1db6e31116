/*
 * Supplies the room type models to roomTypeModelMutableLiveData. It prefers the copy already held
 * by StaticResourceManager and requests static resource 139 only when that copy is null or empty.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.api.bean.staticbean.RoomTypeModelItemBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.common.StaticResourceModel
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class RoomModeSelectModel  (application: Application) : BaseViewModel(application) {
    var roomTypeModelMutableLiveData: MutableLiveData<List<RoomTypeModelItemBean>> = MutableLiveData<List<RoomTypeModelItemBean>>()
    fun loadData() {
        val roomTypeModel = StaticResourceManager.getInstance().getRoomTypeModel()
        // An empty cached list counts as missing, so it triggers a network fetch just as null
        // does.
        if (roomTypeModel == null || roomTypeModel.size == 0) {
            StaticResourceModel().getStaticResource(139, object : RequestCallback<StaticResourceBean?>() {
                override fun onSuccess(bean: StaticResourceBean?) {
                    if (bean != null) {
                        val roomTypeModelsV3 = bean.roomTypeModelsV3
                        // Posts only when both the roomTypeModelsV3 wrapper and its data are
                        // present. Otherwise the LiveData keeps its previous value.
                        if (roomTypeModelsV3 != null && roomTypeModelsV3.data != null) {
                            roomTypeModelMutableLiveData.postValue(roomTypeModelsV3.data)
                        }
                    }
                }

                // Failures are ignored, so observers get no value at all.
                override fun onError(e: ApiException) {
                }
            })
        } else {
            // The cached list is posted without making any request.
            roomTypeModelMutableLiveData.postValue(roomTypeModel)
        }
    }
}
