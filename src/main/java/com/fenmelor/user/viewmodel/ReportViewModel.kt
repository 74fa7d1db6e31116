/*
 * Supports the report screen: it builds the list of report reasons from a string-array resource,
 * and it uploads a report with its files through ReportModel. Progress is signalled on loadState,
 * with 1 before the upload and 2 after either outcome, and the server's reply is published on
 * reportLiveData.
 */
package com.fenmelor.user.viewmodel

import android.app.Application
import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.fenmelor.room.R
import com.fenmelor.user.model.ReportModel
import com.lee.module_base.api.bean.user.ReportTypeBean
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils

import java.io.File
import java.util.ArrayList

class ReportViewModel(app: Application) : BaseViewModel(app) {
    private val model = ReportModel()

    val reportLiveData = MutableLiveData<String>()

    /**
     * 获取举报的类型
     */
    fun getReportTypeList(): java.util.ArrayList<ReportTypeBean> {
        // The ids start at 1 in resource order, so the first string gets 1 and the second gets 2;
        // every entry starts unselected.
        val resultList = java.util.ArrayList<ReportTypeBean>()
        val strs = ResourceHelper.getStringArray(R.array.report_types)
        strs.forEachIndexed { index, s ->
            resultList.add(ReportTypeBean(s, index + 1, false))
        }
        return resultList
    }

    /**
     * 上传举报信息
     */
    fun report(params: ArrayMap<String, String>, files: ArrayList<File>) {

        // Because both callbacks post 2, the loading state is cleared whether the upload fails or
        // succeeds.
        loadState.postValue(1)
        model.uploadReport(params, files, object : RequestCallback<String>() {

            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
            }

            override fun onSuccess(response: String?) {
                // The reply is posted before loadState returns to 2; on failure reportLiveData is
                // left unchanged.
                reportLiveData.postValue(response)
                loadState.postValue(2)
            }

        })
    }


}
