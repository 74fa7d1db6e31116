/*
 * Fetches balance history, consumption history and gift history through request callbacks, and
 * republishes each result on LiveData for the screen to observe. Each consume method takes a type
 * code and, in both callbacks, sends the result to the LiveData that matches that code. On failure
 * the matching LiveData gets null, and the error is either shown as a toast or its code is posted
 * to errorCodeLiveData. Day-detail responses are stamped with the caller's date and list position,
 * so the observer can merge each page into the right day row. Every update uses postValue, so
 * callbacks may run on any thread.
 */
package com.fenmelor.user.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenmelor.room.R
import com.fenmelor.user.model.RechargeDetailModel
import com.lee.module_base.api.bean.user.DayDetailBean
import com.lee.module_base.api.bean.user.DaysDetailBean
import com.lee.module_base.api.bean.user.DaysListBean
import com.lee.module_base.api.bean.user.RechargeDetailBean
import com.lee.module_base.api.bean.user.SendGiftsBean
import com.lee.module_base.api.request.UserRequest
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ToastUtils

class RechargeDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This model serves only the balance history and the two gift history calls; the consume calls
     * go straight to UserRequest.
     */
    private val model = RechargeDetailModel()

    /**
     * This is set to null when getBalanceHistory fails, so observers must treat null as a failed
     * load.
     */
    val rechargeDetailLiveData = MutableLiveData<RechargeDetailBean?>()
    val receiveGiftHistoryLiveData = MutableLiveData<SendGiftsBean?>()
    val sendGiftHistoryLiveData = MutableLiveData<SendGiftsBean?>()
    // 用户消耗明细
    val CONSUME_TYPE_DIAMOND = 1
    val CONSUME_TYPE_COIN = 2
    val CONSUME_TYPE_GIFT = 3 //礼物消耗
    val CONSUME_TYPE_GAME_COIN = 4 //游戏币
    val GIFT_TYPE_SEND = 1 //送出的礼物
    /**
     * The giftType values are copied unchanged onto the DayDetailBean by getConsumeGiftDetail;
     * this class never compares them itself.
     */
    var GIFT_TYPE_GET = 0 //接受的礼物

    /**
     * Every consume request uses this fixed page size of 20, while the history calls take the page
     * size from the caller.
     */
    val PAGE_SIZE = 20

    // 列表数据
    val coinListLivaData = MutableLiveData<List<DaysListBean>?>()
    val diamondListLiveData = MutableLiveData<List<DaysListBean>?>()
    val giftListLiveData = MutableLiveData<List<DaysListBean>?>()
    val gameCoinListLiveData = MutableLiveData<List<DaysListBean>?>()

    // 点击某日数据
    val coinDayListLivaData = MutableLiveData<DayDetailBean?>()
    val diamondDayListLiveData = MutableLiveData<DayDetailBean?>()
    val giftDayListLiveData = MutableLiveData<DayDetailBean?>()
    val gameCoinDayListLiveData = MutableLiveData<DayDetailBean?>()

    // 监听错误码
    val errorCodeLiveData = MutableLiveData<Int?>()


    /**
     * The nullable arguments are passed to the model as they are.
     */
    fun getBalanceHistory(type: Int?, page: Int?, pageSize: Int?) {
        model.getBalanceHistory(type, page, pageSize, object : RequestCallback<RechargeDetailBean>() {
            override fun onError(e: ApiException?) {
                rechargeDetailLiveData.postValue(null)
                ToastUtils.showShort(R.string.request_fail)
            }

            override fun onSuccess(bean: RechargeDetailBean?) {
                rechargeDetailLiveData.postValue(bean)
            }

        })
    }

    /**
     * 获取用户指定日期消耗明细
     */
    fun getConsumeBalance(type: Int, page: Int, date: String, position: Int) {
        // Only codes 1, 2 and 4 are routed here; for code 3 nothing is posted to
        // giftDayListLiveData, so gift days need getConsumeGiftDetail. For example, type 2 with
        // position 5 posts a bean carrying position 5 to coinDayListLivaData.
        UserRequest.getConsumeBalance(
            page, PAGE_SIZE, type, date,
            object : RequestCallback<DayDetailBean>() {
                override fun onError(e: ApiException?) {
                    if (type == CONSUME_TYPE_COIN) {
                        coinDayListLivaData.postValue(null)
                    } else if (type == CONSUME_TYPE_DIAMOND) {
                        diamondDayListLiveData.postValue(null)
                    } else if (type == CONSUME_TYPE_GAME_COIN) {
                        gameCoinDayListLiveData.postValue(null)
                    }
                    errorCodeLiveData.postValue(e?.code)
                }

                override fun onSuccess(bean: DayDetailBean?) {
                    // A null bean on success posts nothing, so the LiveData keeps its previous
                    // value.
                    bean?.let {
                        // 分页是pageSize,列表是day,记录下日期对应处索引,用以分页时添加数据
                        it.position = position
                        it.date = date
                        if (type == CONSUME_TYPE_COIN) {
                            coinDayListLivaData.postValue(it)
                        } else if (type == CONSUME_TYPE_DIAMOND) {
                            diamondDayListLiveData.postValue(it)
                        } else if (type == CONSUME_TYPE_GAME_COIN) {
                            gameCoinDayListLiveData.postValue(it)
                        }
                    }
                }
            }
        )
    }

    /**
     * 获取用户消耗明细列表
     */
    fun getConsumeDetail(type: Int, page: Int) {
        // All four type codes are handled here, including gifts.
        UserRequest.getConsumeDetail(page, PAGE_SIZE, type, object : RequestCallback<DaysDetailBean>() {
            override fun onError(e: ApiException?) {
                if (type == CONSUME_TYPE_COIN) {
                    coinListLivaData.postValue(null)
                } else if (type == CONSUME_TYPE_DIAMOND) {
                    diamondListLiveData.postValue(null)
                } else if (type == CONSUME_TYPE_GIFT) {
                    giftListLiveData.postValue(null)
                } else if (type == CONSUME_TYPE_GAME_COIN) {
                    gameCoinListLiveData.postValue(null)
                }
                errorCodeLiveData.postValue(e?.code)
            }

            override fun onSuccess(bean: DaysDetailBean?) {
                bean?.let {
                    if (type == CONSUME_TYPE_COIN) {
                        // Only the bean's list is published; the rest of DaysDetailBean is
                        // dropped.
                        coinListLivaData.postValue(it.list)
                    } else if (type == CONSUME_TYPE_DIAMOND) {
                        diamondListLiveData.postValue(it.list)
                    } else if (type == CONSUME_TYPE_GIFT) {
                        giftListLiveData.postValue(it.list)
                    } else if (type == CONSUME_TYPE_GAME_COIN) {
                        gameCoinListLiveData.postValue(it.list)
                    }
                }
            }
        })
    }

    /**
     * 获取用户礼物消耗明细(发出的 和 收到的)
     */
    fun getConsumeGiftDetail(type: Int, page: Int, date: String, position: Int, giftType: Int) {
        // Every result goes to the one giftDayListLiveData whatever the type, so the stamped
        // giftType is how observers tell sent gifts from received ones.
        UserRequest.getConsumeGiftDetail(page, PAGE_SIZE, type, date, object : RequestCallback<DayDetailBean>() {
                override fun onError(e: ApiException?) {
                    giftDayListLiveData.postValue(null)
                    errorCodeLiveData.postValue(e?.code)
                }

                override fun onSuccess(bean: DayDetailBean?) {
                    bean?.let {
                        // 分页是pageSize,列表是day,记录下日期对应处索引,用以分页时添加数据
                        it.position = position
                        it.date = date
                        it.giftType = giftType
                        giftDayListLiveData.postValue(it)
                        // This logs how many entries the page returned, or null when the list is
                        // missing.
                        LogUtils.i("礼物消耗 ==${it.list?.size}")
                    }

                }
            })
    }

    /**
     * 获取收到的礼物历史
     */
    fun getReceiveGiftHistory(page: Int?, pageSize: Int?) {
        // Failure posts null and shows a toast, the same as getBalanceHistory.
        model.getReceiveGiftHistory(page, pageSize,object : RequestCallback<SendGiftsBean>() {
            override fun onError(e: ApiException?) {
                receiveGiftHistoryLiveData.postValue(null)
                ToastUtils.showShort(R.string.request_fail)
            }

            override fun onSuccess(bean: SendGiftsBean?) {
                receiveGiftHistoryLiveData.postValue(bean)
            }

        })
    }

    /**
     * 获取送出的礼物历史
     */
    fun getSendGiftHistory(page: Int?, pageSize: Int?) {
        // This mirrors getReceiveGiftHistory but writes to sendGiftHistoryLiveData.
        model.getSendGiftHistory(page, pageSize,object : RequestCallback<SendGiftsBean>() {
            override fun onError(e: ApiException?) {
                sendGiftHistoryLiveData.postValue(null)
                ToastUtils.showShort(R.string.request_fail)
            }

            override fun onSuccess(bean: SendGiftsBean?) {
                sendGiftHistoryLiveData.postValue(bean)
            }

        })
    }
}
