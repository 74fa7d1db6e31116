/*
 * Wraps two paged requests, an exchange count and a list of balance exchanges, built the same way:
 * the endpoint is looked up in UrlManager by key, the shared service gets the page as text, the
 * response is mapped through HttpManager.HttpRequestFunc and composed with
 * RxMainHelper.applySchedulers, and the caller's RequestCallback receives the outcome. No state is
 * kept, so the calls are independent.
 */
package com.fenmelor.user.model

import com.lee.module_base.api.bean.user.BalanceExchangeBean
import com.lee.module_base.api.bean.user.ExchangeCountBean
import com.lee.module_base.base.mvp.BaseModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager

class DiamondExchangeModel : BaseModel() {
    /**
     * page is sent as its decimal text, so page 2 becomes "2".
     */
    fun exchangeCount(page: Int, callback: RequestCallback<ExchangeCountBean>) {
        val url = UrlManager.getUrl("exchange_count")
        HttpManager.getInstance().service
                .exchangeCount(url, page.toString())
                .map(HttpManager.HttpRequestFunc<ExchangeCountBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    fun balanceExchange(page: Int, callback: RequestCallback<List<BalanceExchangeBean>>) {
        val url = UrlManager.getUrl("balance_exchange")
        HttpManager.getInstance().service
                .balanceExchange(url, page.toString())
                .map(HttpManager.HttpRequestFunc<List<BalanceExchangeBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }
}
