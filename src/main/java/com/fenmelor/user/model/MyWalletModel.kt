/*
 * Groups the wallet's recharge requests: product lists, regional products, order creation for
 * several payment routes, purchase callbacks, entry pages and supplier lists. Every method follows
 * one chain: look up the endpoint by key in UrlManager, call the shared HttpManager service, map
 * the response with HttpManager.HttpRequestFunc, compose RxMainHelper.applySchedulers and
 * subscribe the caller's RequestCallback, which alone receives the outcome. The class holds no
 * fields; some methods instead read shared state at call time, namely the user id and region from
 * UserManager and a stored channel from SPUtils. Each call is independent, so they can be made in
 * any order.
 */
package com.fenmelor.user.model

import android.text.TextUtils
import com.lee.module_base.api.bean.room.CurrentBalanceBean
import com.lee.module_base.api.bean.user.BalanceExchangeBean
import com.lee.module_base.api.bean.user.GoldCoinTradeRechargeBean
import com.lee.module_base.api.bean.user.GooglePlayPurchaseBean
import com.lee.module_base.api.bean.user.MadaCallBackBean
import com.lee.module_base.api.bean.user.RechargePlayBean
import com.lee.module_base.api.bean.user.RechargeProductsBean
import com.lee.module_base.api.bean.user.RechargeRegionBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvp.BaseModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.SPUtils

class MyWalletModel : BaseModel() {

    /**
     * get recharge products list
     */
    fun getRechargeProductsList(integer: Int?, callback: RequestCallback<List<RechargeProductsBean>>) {
        // integer is nullable and goes through toString, so 5 is sent as "5" and a null as the
        // text "null".
        val url = UrlManager.getUrl("recharge_products_list")
        HttpManager.getInstance().service
                .getRechargeProductsList(url, integer.toString())
                .map(HttpManager.HttpRequestFunc<List<RechargeProductsBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * Unlike the product-list call, the Long? id is passed to the service without conversion to
     * text.
     */
    fun getRechargeRegion(integer: Long?, callback: RequestCallback<List<RechargeRegionBean>>) {
        val url = UrlManager.getUrl("region_recharge_product")
        HttpManager.getInstance().service
                .getRechargeRegionProduct(url, integer)
                .map(HttpManager.HttpRequestFunc<List<RechargeRegionBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * create a recharge order
     */
    fun recharge(productId: String?, callback: RequestCallback<RechargePlayBean>) {
        // Creates the order from the product id alone; rechargePayPal reuses the same service
        // method, with more arguments and another endpoint.
        val url = UrlManager.getUrl("recharge_order")
        HttpManager.getInstance().service
                .recharge(url, productId)
                .map(HttpManager.HttpRequestFunc<RechargePlayBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * mada recharge
     */
    fun mataRecharge(productId: String?, amount: Long, requestCallback: RequestCallback<MadaCallBackBean>) {
        // amount is converted to decimal text, so 1500 is sent as "1500"; the result arrives as a
        // MadaCallBackBean, not a RechargePlayBean.
        val url = UrlManager.getUrl("cko_mada_authorize_handler")
        HttpManager.getInstance().service
                .madaRecharge(url, productId, amount.toString())
                .map(HttpManager.HttpRequestFunc<MadaCallBackBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback)
    }

    /**
     * paypal pay
     */
    fun rechargePayPal(productId: String?, callback: RequestCallback<RechargePlayBean>) {
        // Calls the same recharge service method as recharge, adding the fixed value "6" and the
        // current user id from UserManager as text.
        val url = UrlManager.getUrl("pay_pal_create_order")
        HttpManager.getInstance().service
                .recharge(url, productId, "6", UserManager.getInstance().getUserId().toString())
                .map(HttpManager.HttpRequestFunc<RechargePlayBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * recharge callback; a purchase with a token is sent as a supplement order
     */
    fun rechargeCallback(googlePlayPurchaseBean: GooglePlayPurchaseBean, callback: RequestCallback<BalanceExchangeBean>) {
        // TextUtils.isEmpty is true for null and for "", so a purchase without a token goes to the
        // plain callback with order id, purchase data and signature, while any non-empty token
        // picks the supplement-order endpoint with sku and token; both branches deliver a
        // BalanceExchangeBean to the same callback.
        if (TextUtils.isEmpty(googlePlayPurchaseBean.purchaseToken)) {
            val url = UrlManager.getUrl("recharge_callback");
            HttpManager.getInstance().service
                    .rechargeCallback(url, googlePlayPurchaseBean.orderId, googlePlayPurchaseBean.purchaseData, googlePlayPurchaseBean.signature)
                    .map(HttpManager.HttpRequestFunc<BalanceExchangeBean>())
                    .compose(RxMainHelper.applySchedulers())
                    .subscribe(callback)
        } else {
            val url = UrlManager.getUrl("user_supplement_order");
            HttpManager.getInstance().service
                    .supplementOrder(url, googlePlayPurchaseBean.sku, googlePlayPurchaseBean.purchaseToken)
                    .map(HttpManager.HttpRequestFunc<BalanceExchangeBean>())
                    .compose(RxMainHelper.applySchedulers())
                    .subscribe(callback)
        }


    }

    /**
     * get recharge products entry
     */
    fun getRechargeProductsEntry(callback: RequestCallback<String>) {
        // The result is a plain String rather than a bean, passed to the callback as received.
        val url = UrlManager.getUrl("h5_recharge_products_entry")
        HttpManager.getInstance().service
                .rechargeProductsEntry(url)
                .map(HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * get all recharge products list for the stored recharge channel, "2" when none is stored
     */
    fun getAllRechargeProductsList(callback: RequestCallback<MutableMap<String, List<RechargeProductsBean>>>) {
        val url = UrlManager.getUrl("recharge_products_all_list")
        // The key is spelled "RECHARGE_CHENNEL"; a value stored under any other spelling is not
        // seen here.
        val channel = SPUtils.getInstance().getString("RECHARGE_CHENNEL")
        // Falls back to "2" when nothing is stored or the stored value is empty; a stored "5" is
        // sent unchanged.
        val types = if (TextUtils.isEmpty(channel)) {
            "2"
        } else {
            channel
        }

        HttpManager.getInstance().service
                .getAllRechargeProductsList(url, types)
                .map(HttpManager.HttpRequestFunc<MutableMap<String, List<RechargeProductsBean>>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * get all recharge products list, "2" when no product types are given
     */
    fun getAllRechargeProductsList(productTypes: String, callback: RequestCallback<MutableMap<String, List<RechargeProductsBean>>>) {
        // Same request as the overload above, but the caller supplies the types instead of the
        // stored channel; an empty string also falls back to "2".
        val url = UrlManager.getUrl("recharge_products_all_list")
        val types = if (TextUtils.isEmpty(productTypes)) {
            "2"
        } else {
            productTypes
        }

        HttpManager.getInstance().service
                .getAllRechargeProductsList(url,  types)
                .map(HttpManager.HttpRequestFunc<MutableMap<String, List<RechargeProductsBean>>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * bazaar callback
     */
    fun bazaarPayCall(orderId: String, productId: String, token: String, callback: RequestCallback<CurrentBalanceBean>) {
        // Order id, product id and token are forwarded unchanged; the response is a
        // CurrentBalanceBean.
        val url = UrlManager.getUrl("bazaar_recharge_call_back")
        HttpManager.getInstance().service
                .bazaarPayCall(url, orderId, productId, token)
                .map(HttpManager.HttpRequestFunc<CurrentBalanceBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

    /**
     * active offer
     */

    fun getRechargeOfferEntry(callback: RequestCallback<String>) {
        val url = UrlManager.getUrl("activity_recharge_offer_entry")
        // The region is read from UserManager at call time, so a changed region applies from the
        // next call on.
        val regionCode = UserManager.getInstance().selfRegion
        HttpManager.getInstance().service
                .rechargeOfferEntry(url, regionCode)
                .map(HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }


    /**
     * gold coin trade
     */

    fun getGoldCoinTradeRecharge(callback: RequestCallback<List<GoldCoinTradeRechargeBean>>) {
        val url = UrlManager.getUrl("recharge_supplier_list")
        // Uses the same region source as getRechargeOfferEntry, read fresh on each call.
        val regionCode = UserManager.getInstance().selfRegion
        HttpManager.getInstance().service
                .goldCoinTradeRecharge(url, regionCode)
                .map(HttpManager.HttpRequestFunc<List<GoldCoinTradeRechargeBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback)
    }

}
