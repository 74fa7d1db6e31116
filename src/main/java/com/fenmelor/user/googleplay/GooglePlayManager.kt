/*
 * Runs one-time in-app purchases through the Google Play Billing client and keeps purchased but
 * unacknowledged items in a local database table. A caller starts with connectionGooglePlay, which
 * builds the client once, connects, queries details for one product ID and opens the purchase
 * screen. Results come back through onPurchasesUpdated to the registered GooglePlayStateListener.
 * Before each product query, and from the no-argument initGooglePlay, queryPurchases scans owned
 * purchases, stores unacknowledged ones, passes all stored rows to GooglePlayOrderService and
 * consumes them. The singleton keeps the client, activity and listener between calls, and
 * endConnection clears the client and activity so the next call rebuilds them.
 */
package com.fenmelor.user.googleplay

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.greendao.gen.GooglePlayPurchaseBeanDao
import com.lee.module_base.api.bean.user.GooglePlayPurchaseBean
import com.lee.module_base.api.bean.user.RechargeProductsBean
import com.lee.module_base.base.db.DBManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.FacebookEvent
import com.lee.module_base.utils.LogUtils

/**
 * The billing client is built with setListener(this), so the outcome of every launched purchase
 * flow arrives in onPurchasesUpdated here.
 */
class GooglePlayManager private constructor() : PurchasesUpdatedListener {
    /**
     * All reads and writes of the local purchase table go through this DAO: save, updateOrderSum,
     * delete and loadAll.
     */
    private val dao = DBManager.getInstance().daoSession.googlePlayPurchaseBeanDao
    /**
     * Each connectionGooglePlay call replaces this, so only the latest caller gets callbacks,
     * including failures raised by the no-argument initGooglePlay.
     */
    private var listener: GooglePlayStateListener? = null
    private val TAG = "GooglePlayManager"
    /**
     * Used only to launch the billing flow; set by connectionGooglePlay only while null and
     * cleared by endConnection.
     */
    private var activity: Activity? = null

    /**
     * Created lazily by either initGooglePlay path or connectionGooglePlay, then reused until
     * endConnection sets it to null.
     */
    private var mBillingClient: BillingClient? = null

    /**
     * getMoney reads only the list stored under the key "2".
     */
    var rechargeProductsBeanList: Map<String, List<RechargeProductsBean>>? = null

    /**
     * success fires once per purchase in an OK update; failure carries a billing response code and
     * debug message, or -100 on disconnect.
     */
    interface GooglePlayStateListener {
        fun success(purchase: Purchase)
        fun failure(code: Int, message: String)
    }

    companion object {

        @JvmStatic
        val instance: GooglePlayManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GooglePlayManager()
        }
    }

    /**
     * The product query runs inside the setup callback, so it only starts after the connection
     * reports OK; if the client is null nothing happens and no callback fires.
     */
    private fun initGooglePlay(localOrderId: Long, platformProductId: String) {
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "Connection OK")
                    querySkuDetails(mBillingClient, localOrderId, platformProductId)
                } else {
                    listener?.failure(billingResult.responseCode, billingResult.debugMessage)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "onBillingServiceDisconnected")
                // Disconnection is reported as a failure with code -100; no reconnect is attempted
                // here.
                listener?.failure(-100, "Billing Service Disconnected")
            }
        })
    }

    fun queryPurchases() {
        // On a non-OK result the callback does nothing and the caller is not told.
        mBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                for (p in purchases) {
                    Log.e(TAG, "purchase purchaseToken -> " + p.purchaseToken)
                    Log.e(TAG, "purchase purchaseToken -> " + p.purchaseToken)
                    Log.e(TAG, "purchase originalJson -> " + p.originalJson)
                    Log.e(TAG, "purchase purchaseState -> " + p.purchaseState)
                    Log.e(TAG, "purchase isAutoRenewing -> " + p.isAutoRenewing)
                    Log.e(TAG, "purchase developerPayload -> " + p.developerPayload)
                    Log.e(TAG, "purchase productId -> " + p.products[0])
                    Log.e(TAG, "purchase orderId -> " + p.orderId)
                    // Pending purchases, and any already acknowledged, are skipped.
                    if (p.purchaseState == Purchase.PurchaseState.PURCHASED && !p.isAcknowledged) {
                        // Only the first product ID is recorded; the row also holds the current
                        // time as milliseconds and a 0 in its fifth field.
                        val bean = GooglePlayPurchaseBean(
                            p.orderId,
                            System.currentTimeMillis(),
                            p.signature,
                            p.originalJson,
                            0,
                            p.purchaseToken,
                            p.products[0]
                        )
                        // Saving comes first so that loadAll inside dealOrderCallback already
                        // includes this row; consumption follows.
                        save(bean)
                        dealOrderCallback()
                        consumption(p)
                    }
                }
            }
        }
    }

    private fun querySkuDetails(
        mBillingClient: BillingClient?,
        localOrderId: Long,
        platformProductId: String
    ) {
        // The query holds exactly one product, of type "inapp".
        val skuList1 = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(platformProductId)
                .setProductType("inapp")
                .build()
        )
        val params: QueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(skuList1).build()
        // Starts the owned-purchase scan without waiting for it, so it runs alongside the details
        // query.
        queryPurchases()
        val skuListener = ProductDetailsResponseListener { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Launches the flow for each returned item whose productId matches; an empty list
                // produces no callback at all.
                list.forEach {
                    if (platformProductId == it.productId) {
                        upGooglePlay(mBillingClient, it, localOrderId)
                    }
                }
            } else {
                listener?.failure(billingResult.responseCode, billingResult.debugMessage)
            }
        }
        mBillingClient?.queryProductDetailsAsync(params, skuListener)
    }

    private fun loadAll(): MutableList<GooglePlayPurchaseBean> {
        // Returns every stored row, unfiltered.
        return dao.queryBuilder().list()
    }

    /**
     * 调起 google play 支付
     */
    private fun upGooglePlay(mBillingClient: BillingClient?, skuDetails: ProductDetails, desc: Long) {
        // Wraps the single ProductDetails as the only entry of the flow's product list.
        val flowParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build()
        )
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(flowParamsList).build()
        // 启动计费流程
        val responseCode = mBillingClient?.launchBillingFlow(activity!!, flowParams)
        // Only a failed launch is reported here; an OK code means the purchase screen opened, and
        // the actual result arrives later in onPurchasesUpdated.
        if (responseCode?.responseCode != BillingClient.BillingResponseCode.OK) {
            listener?.failure(responseCode?.responseCode!!, responseCode.debugMessage)
        }
        Log.e(TAG, "调起google的返回码responseCode ：" + responseCode?.responseCode)
    }

    fun connectionGooglePlay(
        activity: Activity,
        localOrderId: Long,
        platformProductId: String,
        listener: GooglePlayStateListener
    ) {
        // Call order: store listener, keep the first activity, build the client with pending
        // purchases enabled, then connect.
        this.listener = listener
        if (this.activity == null) {
            this.activity = activity
        }
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(AppUtils.getContext())
                .setListener(this).enablePendingPurchases().build()
        }
        initGooglePlay(localOrderId, platformProductId)
    }

    /**
     * 消耗掉
     */

    fun consumption(purchase: Purchase) {
        // Consuming a one-time product gives up ownership, letting the same product be bought
        // again.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val consumeParams =
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val listener = ConsumeResponseListener { billingResult, p1 ->
                Log.e(TAG, "onConsumeResponseresponseCode -> " + billingResult.responseCode)
                Log.e(TAG, "onConsumeResponsep1 -> " + p1)
            }
            // The consume result is only logged; no listener or database row is updated from it.
            if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                mBillingClient?.consumeAsync(consumeParams, listener)
            }
        }
    }

    /**
     * 处理未处理的订单
     */
    fun dealOrderCallback() {
        // Sends the whole stored table, not just new rows, under the extra "order_list"; with an
        // empty table no service is started.
        val orderList = loadAll() as ArrayList<GooglePlayPurchaseBean>
        if (orderList.size > 0) {
            val intent = Intent(AppUtils.getContext(), GooglePlayOrderService::class.java)
            intent.putExtra("order_list", orderList)
            // From API 26 a service started from the background must be started as a foreground
            // service, which then has to call startForeground soon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppUtils.getContext().startForegroundService(intent)
            } else {
                AppUtils.getContext().startService(intent)
            }
        }
    }

    /**
     * Fires for purchases from any flow launched by this client; it does not store or consume
     * them, only reports each to success and logs a "recharge" event.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        Log.e(TAG, "p1 ->" + p1?.size)
        Log.e(TAG, "p0?.responseCode ->" + p0.responseCode)
        if (p0.responseCode == BillingClient.BillingResponseCode.OK && p1 != null) {
            Log.e(TAG, "BillingResponseCode.OK")
            for (purchase in p1) {
                Log.e(
                    TAG,
                    "onConsumeResponse=====purchase.purchaseState " + purchase.purchaseState
                )
                listener?.success(purchase)
                val bundle = Bundle()
                bundle.putString("orderId", purchase.orderId)
                // Only the first product ID of each purchase is sent with the event.
                bundle.putString("sku/", purchase.products[0])
                FacebookEvent.getEvent().pointEvent("recharge", bundle)
            }
        } else if (p0.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e(TAG, "USER_CANCELED")
            listener?.failure(p0.responseCode, p0.debugMessage)
        } else {
            Log.e(TAG, "error")
            listener?.failure(p0.responseCode, p0.debugMessage)
        }
    }

    fun endConnection() {
        // After this, connectionGooglePlay builds a new client and takes the new activity, because
        // both fields are null.
        mBillingClient?.endConnection()
        activity = null
        mBillingClient = null
    }

    fun delete(orderId: Long?) {
        // Bulk-deletes rows with a matching order ID in one statement, leaving entities already
        // loaded in the session cache attached.
        dao.queryBuilder().where(GooglePlayPurchaseBeanDao.Properties.OrderId.eq(orderId)).buildDelete()
            .executeDeleteWithoutDetachingEntities()
    }

    fun save(info: GooglePlayPurchaseBean) {
        // insertOrReplace overwrites an existing row with the same key instead of failing; the
        // returned row ID is logged.
        LogUtils.i("haleakala====" + dao.insertOrReplace(info))
    }

    fun updateOrderSum(bean: GooglePlayPurchaseBean) {
        // Same write as save, without logging.
        dao.insertOrReplace(bean)
    }


    fun setRechargeList(it: Map<String, List<RechargeProductsBean>>) {
        this.rechargeProductsBeanList = it
    }

    fun getRechargeList(): Map<String, List<RechargeProductsBean>>? {
        return rechargeProductsBeanList
    }


    /**
     * Example: a matching platformId with currency 499 returns 4.99; no match, or no "2" entry,
     * returns 0.0.
     */
    fun getMoney(id: String): Double {
        var money = 0.0
        rechargeProductsBeanList?.get("2")?.forEach {
            if (it.platformId == id) {
                money = it.currency / 100.0
                // forEach is inline, so this return exits getMoney itself at the first match.
                return money
            }
        }
        return money
    }

    /**
     * Connects without starting a purchase, only to recover unprocessed owned purchases through
     * queryPurchases; failures go to whatever listener was last set, possibly none.
     */
    fun initGooglePlay() {
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(AppUtils.getContext())
                .setListener(this).enablePendingPurchases().build()
        }
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "Connection OK")
                    queryPurchases()
                } else {
                    listener?.failure(billingResult.responseCode, billingResult.debugMessage)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "onBillingServiceDisconnected")
                listener?.failure(-100, "Billing Service Disconnected")
            }
        })
    }
}
