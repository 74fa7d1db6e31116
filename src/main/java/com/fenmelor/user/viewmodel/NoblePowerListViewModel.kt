/*
 * Pages through the noble rank list for the user's own region, twenty entries at a time. refresh
 * goes back to page one and loadMore moves on to the next page. Both run the same request, and its
 * result goes to powerListData. The shared index holds the current page and is rolled back when a
 * page request fails or returns no data.
 */
package com.fenmelor.user.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.NoblePowerListBean
import com.lee.module_base.api.bean.PageListBean
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.NetService
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.LogUtils

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NoblePowerListViewModel(app: Application) : BasicViewModel(app) {


    val powerListData = MutableLiveData<PageListBean<NoblePowerListBean>>()

    /**
     * One-based number of the page most recently requested.
     */
    private var index = 1

    private fun getRankList() {
        // The page number is captured here so that a late failure rolls back only the page it
        // asked for.
        val page = index
        ApiUtils.getService(NetService::class.java)
            .getNobleRankList(
                UrlManager.getUrl("noble_user_rank_list"), index, 20,
                UserManager.getInstance().selfRegion.toInt()
            )
            .onEach {
                when (it) {
                    is HttpResult.Success -> {
                        val value = it.value
                        LogUtils.d("贵族权利榜---> $value")
                        // Only the fetched page is posted, not a list built up across pages.
                        // The service declares nullable rows; the rank never sends null rows.
                        @Suppress("UNCHECKED_CAST")
                        powerListData.postValue(value as PageListBean<NoblePowerListBean>?)
                    }
                    is HttpResult.ApiError -> {
                        LogUtils.d("code---> ${it.code}  message ---> ${it.message}")
                        restorePage(page)
                    }
                    is HttpResult.NoDataSuccess -> {
                        LogUtils.d("贵族权利榜---> onNoData")
                        restorePage(page)
                    }
                    else -> restorePage(page)
                }

            }
            .launchIn(viewModelScope)
    }

    /**
     * Example: index is 3 and page 3 fails, so index becomes 2. If refresh has since reset index
     * to 1, nothing changes. Page 1 is never rolled back.
     */
    private fun restorePage(page: Int) {
        if (page > 1 && index == page) index = page - 1
    }


    fun loadMore() {
        // The index advances before the request and goes back if the request brings no page.
        index++
        getRankList()
    }

    fun refresh() {
        index = 1
        getRankList()
    }


}
