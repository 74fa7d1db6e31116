/*
 * Fetches a family's member list sorted by score and publishes it in memberSort for observers.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.api.bean.family.FamilyMemberListBean
import com.lee.module_base.api.request.FamilyRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class FamilyAllMemberViewModel(application: Application) : BaseViewModel(application) {

    val memberSort: MutableLiveData<FamilyMemberListBean> = MutableLiveData()

    /**
     * 请求分数排序列表
     */
    fun getScoreList(id: Int, scoreType: Int, roomId: Int) {
        // Requests 20 entries for the given family id, score type and room id; only a non-null
        // result is posted, and errors post nothing.
        FamilyRequest.getFamilyUserScoreList(id, scoreType, 20, roomId, object : RequestCallback<FamilyMemberListBean>() {
            override fun onSuccess(bean: FamilyMemberListBean?) {
                bean?.let {
                    memberSort.postValue(bean)
                }
            }

            override fun onError(e: ApiException?) {
            }

        })
    }
}
