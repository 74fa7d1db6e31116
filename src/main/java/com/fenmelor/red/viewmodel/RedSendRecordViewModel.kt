/*
 * Loads the paged history of red packets the user has sent, posting each page, or null when a page
 * does not succeed, to recordEvent. refreshRecord restarts at page 1, and loadMoreRecord requests
 * the next page with the same size of 20.
 */
package com.fenmelor.red.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.RedPacketRecord
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.RedPacketNetService
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.LogUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 发送的红包历史
 */
class RedSendRecordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Page number of the last request. For example, after refreshRecord it is 1, and the next
     * loadMoreRecord raises it to 2 before requesting.
     */
    private var pageNo = 1
    private var pageSize = 20

    /**
     * Pages from both refresh and load-more share this LiveData, so the observer has to track
     * which call produced each value.
     */
    val recordEvent = MutableLiveData<RedPacketRecord>()


    private fun sendRedPacketRecord(pageNo: Int, pageSize: Int) {
        val url = UrlManager.getUrl("send_red_packet_history")
        ApiUtils.getService(RedPacketNetService::class.java)
            .sendRedPacketRecord(url, pageNo, pageSize).onEach { result ->
                if (result is HttpResult.Success) {
                   recordEvent.postValue(result.value)
                }
                if (result is HttpResult.ApiError) {
                    LogUtils.d("code---> ${result.code}  message ---> ${result.message}")
                }
                // A page with no data or a failed request reaches observers as null.
                if (result !is HttpResult.Success) {
                    recordEvent.postValue(null)
                }
            }.launchIn(viewModelScope)
    }

    fun loadMoreRecord(){
        // Pre-increment means the new page number is both stored and sent in this call.
        sendRedPacketRecord(++pageNo,pageSize)
    }

    fun refreshRecord(){
        pageNo = 1 //还原初始值
        sendRedPacketRecord(pageNo,pageSize)
    }


}
