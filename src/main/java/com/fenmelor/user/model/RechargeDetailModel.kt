/*
 * Fetches paged history lists for the wallet: balance history filtered by income type, and gifts
 * received and sent. Each method resolves its endpoint key through UrlManager, sends its nullable
 * Int arguments as text, maps the response through HttpManager.HttpRequestFunc, applies
 * RxMainHelper.applySchedulers and subscribes the caller's RequestCallback. No state is kept, so
 * calls are independent.
 */
package com.fenmelor.user.model

import com.lee.module_base.api.bean.user.RechargeDetailBean
import com.lee.module_base.api.bean.user.SendGiftsBean
import com.lee.module_base.base.mvp.BaseModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager

class RechargeDetailModel : BaseModel() {

    /**
     * balance history
     */

    fun getBalanceHistory(page: Int?, incomeType: Int?, pageIndex: Int?, callback: RequestCallback<RechargeDetailBean>) {
        // All three Int? arguments pass through toString in the order page, incomeType, pageIndex,
        // so page 3 is sent as "3" and a null as the text "null".
        val url = UrlManager.getUrl("balance_history")
        HttpManager.getInstance().service
                .getBalanceHistory(url, page.toString(), incomeType.toString(), pageIndex.toString())
                .map(HttpManager.HttpRequestFunc<RechargeDetailBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }


    /**
     * receive gift history
     */
    fun getReceiveGiftHistory(pageSize: Int?, pageIndex: Int?, callback: RequestCallback<SendGiftsBean>) {
        // Received and sent gift history share SendGiftsBean and the pageSize, pageIndex order;
        // only the endpoint key and service method differ.
        val url = UrlManager.getUrl("receive_gift_history")
        HttpManager.getInstance().service
                .getReceiveGiftHistory(url, pageSize.toString(), pageIndex.toString())
                .map(HttpManager.HttpRequestFunc<SendGiftsBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * get send gift history
     */
    fun getSendGiftHistory(pageSize: Int?, pageIndex: Int?, callback: RequestCallback<SendGiftsBean>) {
        val url = UrlManager.getUrl("send_gift_history")
        HttpManager.getInstance().service
                .getSendGiftHistory(url, pageSize.toString(), pageIndex.toString())
                .map(HttpManager.HttpRequestFunc<SendGiftsBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }


}
