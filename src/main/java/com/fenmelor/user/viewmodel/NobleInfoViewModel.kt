/*
 * Supplies noble privilege data to observers through two LiveData fields. One path builds a list
 * of power entries from the bundled icons on an IO thread. The other asks the server for the
 * privilege configuration of a level and posts it only on success. The two calls are independent
 * and share no state beyond their own LiveData.
 */
package com.fenmelor.user.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenmelor.network.HttpResult
import com.fenmelor.util.NobleResources
import com.lee.module_base.api.bean.user.NoblePowerBean
import com.lee.module_base.api.bean.user.NoblePowersConfigBean
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.NetService
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NobleInfoViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Set only from a successful config response. It keeps its old value on API errors, empty
     * responses and any other failure.
     */
    val nobleConfig: MutableLiveData<NoblePowersConfigBean> = MutableLiveData()
    /**
     * Ids in each posted list run from 0 to the icon count minus one, in icon order.
     */
    var nobelPowerBeansLiveData = MutableLiveData<List<NoblePowerBean>>()

    // Builds the power list from the locally bundled power icons
    fun getNobleAllRights(){
        viewModelScope.launch {
            // The loop runs off the main thread, so its results must go out through postValue
            // rather than setValue.
            withContext(Dispatchers.IO){
                val beans = mutableListOf<NoblePowerBean>()
                for(e in NobleResources.powerIcons.indices){
                    val bean = NoblePowerBean()
                    bean.id = e
                    bean.img = NobleResources.getPowerIcon(e)
                    beans.add(bean)
                    // Each pass posts a snapshot of the list. Pending posts collapse into the
                    // latest one.
                    nobelPowerBeansLiveData.postValue(beans.toList())
                }
            }
        }
    }

    /**
     * Each call starts a new collection in viewModelScope. If calls for different levels overlap,
     * their responses may arrive in either order, and the last success to post wins.
     */
    fun getNobleConfig(level: Int) {
        ApiUtils.getService(NetService::class.java)
            .getNobleConfig(UrlManager.getUrl("get_noble_rights_config"), level)
            .onEach {
                when (it) {
                    is HttpResult.Success -> {
                        nobleConfig.postValue(it.value)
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
            .launchIn(viewModelScope)

    }

}
