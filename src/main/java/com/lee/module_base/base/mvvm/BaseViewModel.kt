/*
 * Base view model that sends gifts and praises through the Retrofit service from HttpManager and
 * reports the results. Each request builds its URL with UrlManager.getUrl, maps the raw response
 * through HttpRequestFunc, applies the RxMainHelper schedulers and then subscribes. The
 * package-gift overload that takes a GiftItemBean posts loadState START and then END, and sends
 * its outcome to the three LiveData fields. The other requests hand everything to the callback
 * they are given. The package-gift disposable is kept so that onCleared can cancel an unfinished
 * request when the view model goes away.
 */
package com.lee.module_base.base.mvvm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lee.module_base.R
import com.lee.module_base.api.bean.room.SendGiftResultBean
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.api.request.StaticRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage
import com.lee.module_base.utils.ToastUtils
import com.rxjava.rxlife.ScopeViewModel

import io.reactivex.disposables.Disposable

open class BaseViewModel(application: Application) : ScopeViewModel(application) {
    private var sendGiftDisposable: Disposable? = null
    /**
     * Set by the callback's onSubscribe in the GiftItemBean overload, so that onCleared can reach
     * a package-gift request that is still running.
     */
    private var sendPackageGiftDisposable: Disposable? = null
    @JvmField
    var loadState = SingleLiveEvent<Int>()
    open var sendGiftMessageLiveData = MutableLiveData<SendGiftResultBean?>()
    open var sendGiftResultLiveData = MutableLiveData<RoomGiftMessage?>()
    open var sendGiftErrorLiveData = MutableLiveData<Int?>()

    //加载点赞图标的价格
    fun loadPraisePrice(callback: RequestCallback<StaticResourceBean?>) {
        // Appends a praise query parameter to the resource_list URL and leaves the response
        // entirely to the callback.
        StaticRequest.getStaticResource(UrlManager.getUrl("resource_list") + "?praise=", callback)
    }

    /**
     * Releases the stored handles only when present and their isDisposed() check returns false.
     */
    override fun onCleared() {
        // super runs first, then each stored handle is disposed.
        super.onCleared()
        if (sendPackageGiftDisposable != null && !sendPackageGiftDisposable!!.isDisposed()) {
            sendPackageGiftDisposable!!.dispose()
        }
        if (sendGiftDisposable != null && !sendGiftDisposable!!.isDisposed()) {
            sendGiftDisposable!!.dispose()
        }
    }

    fun praise(
        friendUserId: String?,
        flag: Int,
        callback: RequestCallback<SendGiftResultBean?>
    ) {
        // flag and friendUserId are passed to the service unchanged, and success or failure goes
        // only to the callback.
        UrlManager.getUrl("user_praise").let { url ->
            HttpManager.getInstance().service.praise(url, flag, friendUserId)
                .map(HttpManager.HttpRequestFunc<SendGiftResultBean?>())
                .compose(RxMainHelper.applySchedulers<SendGiftResultBean?>())
                .subscribe(callback)
        }
    }

    fun sendGiftMessage(
        friendUserId: Long,
        giftId: Long,
        giftsNum: Int,
        flag: Boolean,
        callback: RequestCallback<SendGiftResultBean?>?
    ) {
        // Although callback is declared nullable, it is required: a null value throws at the !!
        // and the request is never subscribed.
        UrlManager.getUrl("send_gift").let { url ->
            HttpManager.getInstance().service.sendGift(url, friendUserId, giftId, giftsNum, flag)
                .map(HttpManager.HttpRequestFunc<SendGiftResultBean?>())
                .compose(RxMainHelper.applySchedulers<SendGiftResultBean?>())
                .subscribe(callback!!)
        }
    }

    /**
     * 发送礼物
     * @param name 礼物接受方名字
     */
    fun sendPackageGiftMessage(
        friendUserId: Long,
        name: String,
        giftItem: GiftItemBean,
        giftsNum: Int,
        flag: Boolean
    ) {
        // START is posted before the request is built, so observers can show loading before any
        // network result arrives.
        loadState.postValue(START)
        // Delegates to the overload below and passes only giftItem.id, while name and giftItem
        // stay captured for the success message.
        sendPackageGiftMessage(friendUserId, giftItem.id, giftsNum, flag,
            object : RequestCallback<SendGiftResultBean?>() {
                override fun onError(e: ApiException?) {
                    // Example: code 90001 shows the package_gift_no_have toast, and 70001 shows no
                    // toast but posts 70001 to sendGiftErrorLiveData. Any other code, or a null
                    // exception, shows request_fail.
                    if (e != null && e.code == 90001) {
                        ToastUtils.showShort(R.string.package_gift_no_have)
                    } else if (e != null && e.code == 70001) {
                        sendGiftErrorLiveData.postValue(e.code)
                    } else {
                        ToastUtils.showShort(R.string.request_fail)
                    }
                    // END is posted after every error branch, so loading always ends on failure
                    // too.
                    loadState.postValue(END)
                }

                override fun onSubscribe(d: Disposable) {
                    // Calls super before storing d, so the base callback handles the subscription
                    // as usual.
                    super.onSubscribe(d)
                    sendPackageGiftDisposable = d
                }

                override fun onSuccess(bean: SendGiftResultBean?) {
                    // The room message is built from the local arguments (count, receiver id,
                    // name, gift), not from the response bean.
                    sendGiftResultLiveData.postValue(
                        RoomGiftMessage.getMessage(
                            giftsNum,
                            friendUserId,
                            name,
                            giftItem
                        )
                    )
                    // The response bean is forwarded as is, and END follows so loading ends after
                    // both success posts.
                    sendGiftMessageLiveData.postValue(bean)
                    loadState.postValue(END)
                }
            })
    }

    fun sendPackageGiftMessage(
        friendUserId: Long,
        giftId: Long,
        giftsNum: Int,
        flag: Boolean,
        callback: RequestCallback<SendGiftResultBean?>?
    ) {
        // Shares the sendGift service method with sendGiftMessage, and only the send_pack_gift URL
        // key differs.
        UrlManager.getUrl("send_pack_gift").let { url ->
            HttpManager.getInstance().service.sendGift(url, friendUserId, giftId, giftsNum, flag)
                .map(HttpManager.HttpRequestFunc<SendGiftResultBean?>())
                .compose(RxMainHelper.applySchedulers<SendGiftResultBean?>())
                .subscribe(callback!!)
        }
    }

    companion object {
        /**
         * START and END are the values posted to loadState around a package-gift request.
         */
        const val START: Int = 1
        const val END: Int = 2
        const val ERROR: Int = 3
    }
}
