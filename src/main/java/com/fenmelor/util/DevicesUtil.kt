/*
 * Obtains a device id once and caches it in SPUtils under DEVICES_ID_TOKEN261. When none is
 * cached, a token from NTESCSDevice is sent to the netease_device_id endpoint. A non-200 token
 * result or a request error starts a repeating timer that calls getDevisesId again, and a
 * successful response stores the id and cancels that timer. The shared rxTimer field keeps at most
 * one timer alive.
 */
package com.fenmelor.util

import com.lee.module_base.api.bean.DevicesBean
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.SPUtils
import com.netease.mobsec.oaid.NTESCSDevice
import com.netease.mobsec.xs.network.Result

object DevicesUtil {


    /**
     * Non-null only while a retry timer runs; set by startTimer and cleared by releaseTimer.
     */
    private var rxTimer: RxTimer? = null

    @JvmStatic
    fun getDevisesId() {
        val devicesId = SPUtils.getInstance().getString("DEVICES_ID_TOKEN261")
        // A cached non-empty id skips the token and network steps entirely and only logs it.
        if (devicesId == null || devicesId.isEmpty()) {
            NTESCSDevice.get().getToken { result: Result ->
                val token = result.token
                LogUtils.d("Devices code --->${result.code}")
                LogUtils.d("Devices token --->$token")
                // Only code 200 carries a usable token; any other code goes to the retry path.
                if (result.code == 200) {
                    val url: String =
                        UrlManager.getUrl("netease_device_id")
                    HttpManager.getInstance().service
                        .getDevicesId(
                            url,
                            token
                        )
                        .map<DevicesBean>(
                            HttpManager.HttpRequestFunc()
                        )
                        .compose(
                            RxMainHelper.applySchedulers()
                        )
                        .subscribe(object :
                            RequestCallback<DevicesBean>() {
                            override fun onError(e: ApiException) {
                                startTimer()
                            }

                            override fun onSuccess(data: DevicesBean) {
                                LogUtils.d("Devices devicesId --->${data.getDeviceId()}")
                                SPUtils.getInstance().put(
                                    "DEVICES_ID_TOKEN261", data.getDeviceId()
                                )
                                releaseTimer()
                            }
                        })
                } else {
                    startTimer()
                }
            }
        } else {
            LogUtils.d("Devices devicesId --->$devicesId")
        }
    }


    /**
     * Cancels and drops the timer so that a later startTimer can create a fresh one.
     */
    private fun releaseTimer() {
        if (rxTimer != null) {
            rxTimer!!.cancel()
            rxTimer = null
        }
    }

    // Retries fetching the device id every 5 seconds until it succeeds
    private fun startTimer() {
        // The null check stops repeated failures from stacking timers, so every retry runs through
        // the same one.
        if (rxTimer == null) {
            rxTimer = RxTimer()
            rxTimer!!.interval(0, 5000) {
                getDevisesId()
            }
        }
    }
}
