/*
 * Loads one page of online family members and posts it to onlineUsers; request errors are ignored.
 */
package com.fenmelor.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lee.module_base.api.bean.family.FamilyOnlineUserBean
import com.lee.module_base.api.request.FamilyRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class OnLineFamilyViewModel(application: Application) : BaseViewModel(application) {
    val onlineUsers = MutableLiveData<FamilyOnlineUserBean?>()

    fun getOnlineMember(pageNum:Int){
        // Requests up to 300 members for the given page. A null response posts nothing, so
        // observers keep the last page.
        FamilyRequest.familyOnlineUserList(pageNum,300,object : RequestCallback<FamilyOnlineUserBean?>(){
            override fun onError(e: ApiException) {

            }

            override fun onSuccess(bean: FamilyOnlineUserBean?) {
                bean?.also {
                    onlineUsers.postValue(it)
                }
            }

        })
    }
}
