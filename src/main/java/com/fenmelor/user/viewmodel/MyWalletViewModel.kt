/*
 * Drives a wallet and recharge screen. It fetches region and product data through MyWalletModel,
 * groups the products by payment channel into a two-level list, starts purchase orders and
 * confirms Google Play purchases with the server. Each request posts 1 to loadState before it
 * starts and 2 when it ends, and its result reaches the screen through one of the LiveData fields.
 * The usual path is getRegionProduct, which builds a product-type string for
 * getRechargeProductsList, which passes the returned map to handleData to fill myWalletLiveData.
 * recharge and rechargeCallback then handle one chosen product, and rechargeCallback also updates
 * UserManager balances and GooglePlayManager's stored purchases.
 */
package com.fenmelor.user.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.common.AppDefaults
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenmelor.room.R
import com.fenmelor.user.googleplay.GooglePlayManager
import com.fenmelor.user.model.MyWalletModel
import com.lee.module_base.api.bean.room.CurrentBalanceBean
import com.lee.module_base.api.bean.user.BalanceExchangeBean
import com.lee.module_base.api.bean.user.GoldCoinTradeRechargeBean
import com.lee.module_base.api.bean.user.GooglePlayPurchaseBean
import com.lee.module_base.api.bean.user.Level0Item
import com.lee.module_base.api.bean.user.Level1Item
import com.lee.module_base.api.bean.user.MadaCallBackBean
import com.lee.module_base.api.bean.user.RechargePlayBean
import com.lee.module_base.api.bean.user.RechargeProductsBean
import com.lee.module_base.api.bean.user.RechargeRegionBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils

class MyWalletViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Every network call in this class goes through this single model instance, and each result
     * comes back through a RequestCallback.
     */
    private val model = MyWalletModel()

    /**
     * Receives the order created by recharge, with productType copied from the chosen product so
     * observers can tell which payment flow it belongs to.
     */
    val rechargeLiveData = MutableLiveData<RechargePlayBean?>()

    /**
     * Receives the server's reply to a confirmed Google Play purchase. It can be null, because
     * onSuccess posts whatever arrives.
     */
    val rechargeCallbackLiveData = MutableLiveData<BalanceExchangeBean?>()

    /**
     * Posted only with a non-null reply from mataRecharge.
     */
    val madaRechargeLiveData = MutableLiveData<MadaCallBackBean?>()

    /**
     * Working list that handleData clears and refills. It is the same object posted to
     * myWalletLiveData, so observers hold a list that the next handleData call changes in place.
     */
    private val rechargeData = mutableListOf<MultiItemEntity>()

    /**
     * Flat list of Level0Item channel headers. Their products are attached as Level1Item
     * sub-items, not as separate entries.
     */
    val myWalletLiveData = MutableLiveData<MutableList<MultiItemEntity>>()

    val goldCoinTradeRechargeData = MutableLiveData<List<GoldCoinTradeRechargeBean>?>()

    val rechargeOfferEntry = MutableLiveData<String>()

    val rechargeProductsEntry = MutableLiveData<String>()

    /**
     * Takes the ApiException code from failed region, recharge and confirmation requests. It is
     * null when the exception itself is null.
     */
    var errorCode = MutableLiveData<Int?>()
    /**
     * Only ever set to true, and only when handleData finds key "50" inside the block guarded by
     * ONLY_SHOW_GOOGLE_VERSION. It is never reset to false here.
     */
    var isHave50 = MutableLiveData<Boolean>()
    /**
     * Wraps each product in its own Level1Item. Calling this twice with the same list, as the key
     * "14" case does, gives two separate sets of wrappers around the same product objects.
     */
    fun addRechargeList(level0Item: Level0Item, list: List<RechargeProductsBean>) {
        list.forEach {
            val level1Item = Level1Item(it)
            level0Item.addSubItem(level1Item)
        }
    }

    /**
     * 巴扎的回调接口
     */
    fun bazaarPayCall(orderId: String, productId: String, token: String) {
        // A successful reply is delivered once through bazaarPayLiveData. A failure produces no
        // event and no loadState change.
        model.bazaarPayCall(orderId, productId, token, object : RequestCallback<CurrentBalanceBean>() {
            override fun onError(e: ApiException) {


            }

            override fun onSuccess(bean: CurrentBalanceBean?) {
                bazaarPayLiveData.value = bean
            }

        })
    }

    /**
     * A SingleLiveEvent rather than MutableLiveData, so a balance reply is not delivered again
     * when an observer re-subscribes.
     */
    val bazaarPayLiveData = SingleLiveEvent<CurrentBalanceBean?>()


    fun getGoldCoinTradeRecharge() {
        // Unlike getRegionProduct, this call shows no toast and sets no errorCode on failure. It
        // only ends the loading state.
        loadState.postValue(1)
        model.getGoldCoinTradeRecharge(object : RequestCallback<List<GoldCoinTradeRechargeBean>>() {
            override fun onError(e: ApiException) {
                loadState.postValue(2)
            }

            override fun onSuccess(data: List<GoldCoinTradeRechargeBean>?) {
                loadState.postValue(2)
                goldCoinTradeRechargeData.postValue(data)
            }
        })
    }

    /**
     * Chooses the all-products request when productTypes is empty and the filtered overload
     * otherwise. Both routes feed handleData. On error handleData is not called, so the previous
     * myWalletLiveData contents stay as they were.
     */
    fun getRechargeProductsList(productTypes: String) {


        loadState.postValue(1)

        if (TextUtils.isEmpty(productTypes)) {

            model.getAllRechargeProductsList(object : RequestCallback<MutableMap<String, List<RechargeProductsBean>>>() {
                override fun onError(e: ApiException?) {

                    loadState.postValue(2)

                }

                override fun onSuccess(rechargeMap: MutableMap<String, List<RechargeProductsBean>>?) {
                    handleData(rechargeMap)

                    loadState.postValue(2)

                }
            })

        } else {

            model.getAllRechargeProductsList(productTypes, object : RequestCallback<MutableMap<String, List<RechargeProductsBean>>>() {
                override fun onError(e: ApiException?) {

                    loadState.postValue(2)

                }

                override fun onSuccess(rechargeMap: MutableMap<String, List<RechargeProductsBean>>?) {

                    handleData(rechargeMap)
                    loadState.postValue(2)
                }
            })

        }

    }

    /**
     * Turns the region's product types into a comma list for getRechargeProductsList. Type 2 is
     * always put first, so the Google Play group is requested together with the region's own
     * channels.
     */
    fun getRegionProduct(id: Long?) {

        loadState.postValue(1)

        model.getRechargeRegion(id, object : RequestCallback<List<RechargeRegionBean>>() {
            override fun onError(e: ApiException?) {
                // The failure is reported three ways: a toast, the end of the loading state, and
                // the error code for observers.
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)

                errorCode.postValue(e?.code)
            }

            override fun onSuccess(data: List<RechargeRegionBean>?) {

                // With null or empty region data, the empty string sends getRechargeProductsList
                // down its unfiltered branch.
                if (data != null && data.isNotEmpty()) {

                    val productSb = StringBuilder()
                    // Example: region types 12 and 14 build "2,12,14,", and the substring below
                    // drops the trailing comma to give "2,12,14".
                    productSb.append(2).append(",")
                    data.forEach {
                        productSb.append(it.productType).append(",")
                    }
                    val substring = productSb.substring(0, productSb.length - 1)
                    LogUtils.i("productSb=$substring")
                    getRechargeProductsList(substring)

                } else {
                    getRechargeProductsList("")
                }
                loadState.postValue(2)
            }
        })

    }

    /**
     * Rebuilds rechargeData from a product-type-to-products map. Each recognised key becomes one
     * header with its products as children, in the fixed order written below, and keys that are
     * absent add nothing. A null map, or a null result after the IS_IRAN filter, posts an empty
     * list.
     */
    fun handleData(rechargeMap: Map<String, List<RechargeProductsBean>>?) {
        // Clearing first stops repeated calls from stacking duplicate headers.
        rechargeData.clear()

        var rechargeMapNew = rechargeMap

        // On this build flag, only keys that pass this filter reach GooglePlayManager and the
        // grouping below.
        if (AppDefaults.IS_IRAN) {

            rechargeMapNew = rechargeMap?.filterKeys {
                it == "" || it == "" || it == ""
            }?.toMutableMap()
        }

        if (rechargeMapNew != null) {
            Log.e("TAG", "" + GsonUtil.GsonString(rechargeMapNew))
            // GooglePlayManager receives the whole map before any grouping, including keys that
            // get no header here.
            GooglePlayManager.instance.setRechargeList(rechargeMapNew)

            ///////////////////////////////////////////////  google play  ///////////////////////////////////////////////////
            val recharge1 = rechargeMapNew["2"]
            if (recharge1 != null) {
                val level0Item = Level0Item(ResourceHelper.getString(R.string.google_play), R.drawable.icon_recharge_type_google)
                rechargeData.add(level0Item)
                // the products go to the first entry of the list
                val firstItem = rechargeData[0]
                if (firstItem is Level0Item) {
                    addRechargeList(firstItem, recharge1)
                }
            }


            ///////////////////////////////////////////////  巴紮  ///////////////////////////////////////////////////


            val recharge31 = rechargeMapNew["31"]
            // The Bazaar group sits outside the version check below, so it is built whenever key
            // "31" exists.
            if (recharge31 != null) {
                val level0Item = Level0Item("Bazaar", R.drawable.icon_recharge_type_bazaar)
                rechargeData.add(level0Item)
                addRechargeList(level0Item, recharge31)
            }

            // Every channel after this point is added only when the stored int differs from the
            // default 261. If the key was never saved, getInt returns 261 and all of these groups
            // are skipped.
            if (SPUtils.getInstance().getInt("ONLY_SHOW_GOOGLE_VERSION", 261) != 261) {

                // Key "50" gets no header. It only raises the isHave50 flag.
                val recharge50 = rechargeMapNew["50"]
                if (recharge50 != null) {
                    isHave50.postValue(true)
                }

                ///////////////////////////////////////////////  MADA  ///////////////////////////////////////////////////
                val recharge2 = rechargeMapNew["12"]
                if (recharge2 != null) {

                    val level0Item = Level0Item("MADA", R.drawable.icon_recharge_type_mada)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge2)
                }

                ///////////////////////////////////////////////  PayPal  ///////////////////////////////////////////////////
                val recharge = rechargeMapNew["11"]
                if (recharge != null) {
                    val level0Item = Level0Item("", R.drawable.icon_recharge_type_paypal)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge)
                }

                ///////////////////////////////////////////////  银行卡  ///////////////////////////////////////////////////
                val recharge4 = rechargeMapNew["14"]
                Log.i("TAG", "recharge3 -> " + recharge4?.size)
                Log.i("TAG", "recharge3 -> " + GsonUtil.GsonString(rechargeMapNew["14"]))
                // Key "14" gives two headers, Visa and the R.string.wsd entry, and both list the
                // same products.
                if (recharge4 != null) {
                    val level0Item = Level0Item(ResourceHelper.getString(R.string.visa), R.drawable.icon_recharge_type_visa)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge4)

                    val level0Item_mastercard = Level0Item(ResourceHelper.getString(R.string.wsd), R.drawable.icon_recharge_type_mastercard)
                    rechargeData.add(level0Item_mastercard)
                    addRechargeList(level0Item_mastercard, recharge4)

                }

                ///////////////////////////////////////////////  Benefit  ///////////////////////////////////////////////////
                val recharge5 = rechargeMapNew["6"]
                if (recharge5 != null) {
                    val level0Item = Level0Item("Benefit", R.drawable.icon_recharge_type_benefit)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge5)
                }


                ///////////////////////////////////////////////  Fawry  ///////////////////////////////////////////////////
                val recharge6 = rechargeMapNew["13"]
                if (recharge6 != null) {
                    val level0Item = Level0Item("Fawry", R.drawable.icon_recharge_type_fawry)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge6)
                }

                ///////////////////////////////////////////////  PAPARA  ///////////////////////////////////////////////////
                val recharge7 = rechargeMapNew["18"]
                if (recharge7 != null) {
                    val level0Item = Level0Item("PAPARA", R.drawable.icon_recharge_type_papara)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge7)
                }

                ///////////////////////////////////////////////  TROY  ///////////////////////////////////////////////////
                val recharge8 = rechargeMapNew["19"]
                if (recharge8 != null) {
                    val level0Item = Level0Item("TROY", R.drawable.icon_recharge_type_troy)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge8)
                }

                ///////////////////////////////////////////////  NAPS  ///////////////////////////////////////////////////
                val recharge9 = rechargeMapNew["20"]
                if (recharge9 != null) {
                    val level0Item = Level0Item("NAPS", R.drawable.icon_recharge_type_naps)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge9)
                }

                ///////////////////////////////////////////////  KNET  ///////////////////////////////////////////////////
                val recharge10 = rechargeMapNew["21"]
                if (recharge10 != null) {
                    val level0Item = Level0Item("KNET", R.drawable.icon_recharge_type_kent)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge10)
                }

                val recharge11 = rechargeMapNew["23"]
                if (recharge11 != null) {
                    val level0Item = Level0Item("", R.drawable.icon_recharge_type_egypt_ins)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge11)
                }

                ///////////////////////////////////////////////  南非  ///////////////////////////////////////////////////
                val recharge12 = rechargeMapNew["25"]
                if (recharge12 != null) {
                    val level0Item = Level0Item("South Africa", R.drawable.icon_recharge_type_mo_mo)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge12)
                }

                ///////////////////////////////////////////////  Airtel  ///////////////////////////////////////////////////
                val recharge13 = rechargeMapNew["26"]
                if (recharge13 != null) {
                    val level0Item = Level0Item("Airtel", R.drawable.icon_resource_air_tel)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge13)
                }

                ///////////////////////////////////////////////  M-Pesa  ///////////////////////////////////////////////////
                val recharge14 = rechargeMapNew["27"]
                if (recharge14 != null) {
                    val level0Item = Level0Item("M-Pesa", R.drawable.icon_resource_tanzania_m_pasa)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge14)
                }

                ///////////////////////////////////////////////  Vodafone  ///////////////////////////////////////////////////
                val recharge15 = rechargeMapNew["28"]
                if (recharge15 != null) {
                    val level0Item = Level0Item("Vodafone", R.drawable.icon_resource_tanzania_vodafone)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge15)
                }

                val recharge16 = rechargeMapNew["29"]
                if (recharge16 != null) {
                    val level0Item = Level0Item("", R.drawable.icon_resource_city_my)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge16)
                }

                ///////////////////////////////////////////////  Paga  ///////////////////////////////////////////////////
                val recharge17 = rechargeMapNew["30"]
                if (recharge17 != null) {
                    val level0Item = Level0Item("Paga", R.drawable.icon_resource_city_paga)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge17)
                }

                ///////////////////////////////////////////////  尼日利亚  ///////////////////////////////////////////////////
                val recharge18 = rechargeMapNew["32"]
                if (recharge18 != null) {
                    val level0Item = Level0Item("Nigeria", R.drawable.icon_resource_city_nigeria)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge18)
                }

                ///////////////////////////////////////////////  加纳  ///////////////////////////////////////////////////
                val recharge19 = rechargeMapNew["33"]
                if (recharge19 != null) {
                    val level0Item = Level0Item("Ghana", R.drawable.icon_resource_city_jiana)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge19)
                }
                ///////////////////////////////////////////////  南非02  ///////////////////////////////////////////////////
                val recharge20 = rechargeMapNew["34"]
                if (recharge20 != null) {
                    val level0Item = Level0Item("South Africa", R.drawable.icon_resource_city_south)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge20)
                }
                ///////////////////////////////////////////////  肯尼亚  ///////////////////////////////////////////////////
                val recharge21 = rechargeMapNew["35"]
                if (recharge21 != null) {
                    val level0Item = Level0Item("Kenya", R.drawable.icon_resource_city_kniya)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge21)
                }
                val recharge22 = rechargeMapNew["38"]
                if (recharge22 != null) {
                    val level0Item = Level0Item("Cartão de crédito", R.drawable.icon_resource_city_br_card)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge22)
                }
                val recharge23 = rechargeMapNew["39"]
                if (recharge23 != null) {
                    val level0Item = Level0Item("", R.drawable.icon_resource_city_brazil)
                    rechargeData.add(level0Item)
                    addRechargeList(level0Item, recharge23)
                }


            }


        }
        // postValue hands over the shared rechargeData instance, so the posted list and the
        // working list are the same object.
        Log.i("TAG", "rechargeData -> " + rechargeData.size)
        myWalletLiveData.postValue(rechargeData)
    }

    /**
     * On success, a null reply posts nothing to madaRechargeLiveData, so observers see only the
     * loading state end.
     */
    fun mataRecharge(url: String?, amount: Long) {
        loadState.postValue(1)
        model.mataRecharge(url, amount, object : RequestCallback<MadaCallBackBean>() {
            override fun onError(e: ApiException?) {
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
                errorCode.postValue(e?.code)
            }

            override fun onSuccess(data: MadaCallBackBean?) {

                loadState.postValue(2)


                if (data != null) {
                    madaRechargeLiveData.postValue(data)
                }
            }
        })
    }

    /**
     * Product type 11 uses the PayPal endpoint and every other type, or a null product, uses the
     * general one. Both send platformId and publish through rechargeLiveData.
     */
    fun recharge(productId: RechargeProductsBean?) {
        loadState.postValue(1)
        if (productId != null && productId.productType == 11) {
            //paypal充值
            model.rechargePayPal(productId.platformId, object : RequestCallback<RechargePlayBean>() {
                override fun onError(e: ApiException?) {
                    loadState.postValue(2)
                    ToastUtils.showShort(R.string.request_fail)
                    errorCode.postValue(e?.code)
                }

                override fun onSuccess(data: RechargePlayBean?) {
                    // Copying productType onto the reply lets rechargeLiveData observers pick the
                    // payment flow without keeping the chosen product themselves.
                    data?.productType = productId.productType;
                    rechargeLiveData.postValue(data)
                    loadState.postValue(2)
                }
            })
        } else {
            model.recharge(productId?.platformId, object : RequestCallback<RechargePlayBean>() {
                override fun onError(e: ApiException?) {

                    loadState.postValue(2)

                    ToastUtils.showShort(R.string.request_fail)
                    errorCode.postValue(e?.code)

                }

                override fun onSuccess(data: RechargePlayBean?) {
                    val productType = productId?.productType

                    // Types 12 and 14 are both marked isMada, so the MADA and card channels share
                    // that flow.
                    if (productType == 12 || productType == 14) {
                        data?.isMada = true
                    }
                    data?.productType = productId?.productType!!
                    rechargeLiveData.postValue(data)
                    loadState.postValue(2)
                }
            })
        }
    }

    /**
     * Confirms a Google Play purchase with the server. On success the stored purchase for this
     * orderId is removed from GooglePlayManager, and on error it is kept only for certain codes.
     */
    fun rechargeCallback(googlePlayPurchaseBean: GooglePlayPurchaseBean) {
        loadState.postValue(1)
        model.rechargeCallback(googlePlayPurchaseBean, object : RequestCallback<BalanceExchangeBean>() {
            override fun onError(e: ApiException?) {
                Log.i("MyWalletActivity", "正常充值callback 的错误码e== -> " + e!!.code)
                // Codes 500, 70009 and 70022 keep the stored purchase in GooglePlayManager. Any
                // other error code deletes it, as success does.
                if (e.code != 500 && e.code != 70009 && e.code != 70022) {
                    GooglePlayManager.instance.delete(googlePlayPurchaseBean.orderId)
                }
                // Every failure is reported with the server error code, whether or not the
                // purchase was deleted.
                ReportUtils.report(ReportBean.getGooglePlay("google play pay server", e.code))
                ToastUtils.showShort(R.string.request_fail)
                loadState.postValue(2)
                errorCode.postValue(e.code)
            }

            override fun onSuccess(data: BalanceExchangeBean?) {
                if (data != null) {
                    // current.type decides which balance is updated: 1 sets the diamond count and
                    // 2 sets the gold count. Any other type leaves UserManager unchanged.
                    if (data.current.type == 1) {
                        UserManager.getInstance().setDiamondNum(data.current.balance)
                    }
                    if (data.current.type == 2) {
                        UserManager.getInstance().setGoldNum(data.current.balance)
                    }
                }
                //充值完成删除
                GooglePlayManager.instance.delete(googlePlayPurchaseBean.orderId)
                rechargeCallbackLiveData.postValue(data)
                loadState.postValue(2)
            }
        })
    }

    /**
     * Posts the returned string as it comes, possibly null. On failure it only ends the loading
     * state.
     */
    fun getRechargeOfferEntry() {
        loadState.postValue(1)
        model.getRechargeOfferEntry(object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {
                loadState.postValue(2)
            }

            override fun onSuccess(data: String?) {
                loadState.postValue(2)
                rechargeOfferEntry.postValue(data)
            }
        })
    }

    /**
     * Same pattern as getRechargeOfferEntry, but publishes to rechargeProductsEntry.
     */
    fun getRechargeProductsEntry() {
        loadState.postValue(1)
        model.getRechargeProductsEntry(object : RequestCallback<String>() {
            override fun onError(e: ApiException?) {
                loadState.postValue(2)
            }

            override fun onSuccess(data: String?) {
                loadState.postValue(2)
                rechargeProductsEntry.postValue(data)
            }
        })
    }
}
