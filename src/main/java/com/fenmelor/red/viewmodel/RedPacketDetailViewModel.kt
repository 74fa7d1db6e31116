/*
 * Fetches the details of one red packet by id and publishes them through redPacketInfoEvent. The
 * request flow is collected in viewModelScope, so it stops when the view model is cleared. Only a
 * successful result updates the LiveData. API errors are only logged, and other outcomes leave it
 * unchanged.
 */
package com.fenmelor.red.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.request.RedPacketNetService
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.LogUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RedPacketDetailViewModel(application: Application) : BasicViewModel(application) {
    val redPacketInfoEvent = MutableLiveData<RedPacketInfoBean>()

    fun getRedDelInfo(redPacketId: Long) {
        // The endpoint is looked up by key on every call.
        val url = UrlManager.getUrl("query_red_packet_detail")

        val flowC = ApiUtils.getService(RedPacketNetService::class.java)
            .getRoomRedPacketLuckInfo(url, redPacketId).onEach {
                when (it) {
                    is HttpResult.Success -> {
                        val list = it.value
                        LogUtils.d("dev", "robRedPacketLuckInfo ---> $list")
                        // postValue lets this run off the main thread; observers receive only the
                        // latest value if several posts arrive before they run.
                        redPacketInfoEvent.postValue(list)
                    }
                    is HttpResult.ApiError -> {
                        LogUtils.d("code---> ${it.code}  message ---> ${it.message}")
                    }
                    is HttpResult.NoDataSuccess -> {

                    }
                    // Network and unknown failures are dropped.
                    else -> {}
                }
            }
        // Each call starts its own independent collection, so repeated calls each post their own
        // result.
        flowC.launchIn(viewModelScope)
    }
}
