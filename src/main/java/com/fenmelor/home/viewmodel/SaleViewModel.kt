/*
 * Loads two recharge-related values through UserManager and posts them into LiveData. The new
 * first-recharge schedule goes into mLiseBean, and the Long carried in the recharge-chance
 * response goes into mTemp.
 */
package com.fenmelor.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.api.bean.BaseBean
import com.lee.module_base.api.bean.user.NewFirstRechargeListBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException

class SaleViewModel(application: Application) : BaseViewModel(application) {

    val mLiseBean = MutableLiveData<NewFirstRechargeListBean>()
    val mTemp = MutableLiveData<Long>()

    fun loadNewRechargeSchedule() {
        UserManager.getInstance().loadNewRechargeSchedule(object : RequestCallback<NewFirstRechargeListBean?>() {
            override fun onSuccess(bean: NewFirstRechargeListBean?) {
                // A null bean is posted as it is, so observers must handle null.
                mLiseBean.postValue(bean)
            }

            // Errors post nothing, and mLiseBean keeps its last value.
            override fun onError(e: ApiException?) {
            }
        })
    }

    fun loadRechargeChance() {
        UserManager.getInstance().loadRechargeChance(object : RequestCallback<BaseBean<Long>?>() {
            override fun onSuccess(bean: BaseBean<Long>?) {
                // Posts null when either the bean or its data is null.
                mTemp.postValue(bean?.data)
            }

            // Errors are ignored, just as in loadNewRechargeSchedule.
            override fun onError(e: ApiException?) {
            }
        })
    }

}
