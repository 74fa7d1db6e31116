/*
 * Drives Tencent IM sign-in. getIMTokenZip fetches the IM token over HTTP and hands it to a
 * TencentTokenContract.View, tencentLogin logs into V2TIMManager with the user id and the token
 * held by TencentManager, and tencentLogOut signs out. Failures in both paths call TencentManager
 * connect again, bounded by the two shared counters so retries stop. getWSToken separately fetches
 * the WebSocket token, saves it through UserManager and then starts WsManager.
 */
package com.lee.module_base.base.tecentim

import com.lee.module_base.api.bean.login.IMTokenData
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.LoginRequest
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.helper.RxMainHelper
import com.lee.module_base.base.request.manager.HttpManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.TencentManager
import com.lee.module_base.base.rongCloud.bean.ImStateEvent
import com.lee.module_base.base.rongCloud.contract.TencentTokenContract
import com.lee.module_base.base.rongCloud.ws.WsManager
import com.lee.module_base.base.tecentim.push.OfflinePushManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

import org.greenrobot.eventbus.EventBus

/**
 * Singleton, so tokenRetryCount and loginFailedTime are shared by every caller.
 */
object ZipTokenRequest {
    /**
     * Counts login failures with codes 6206, 6226 or 70001 since the last successful login; it is
     * reset to 0 only in tencentLogin onSuccess.
     */
    var loginFailedTime = 0
    /**
     * The request passes through HttpRequestFunc and RxMainHelper's schedulers, then calls back on
     * the view with the token or, once the retries run out, with the error.
     */
    fun getIMTokenZip(view: TencentTokenContract.View) {
        val encUrl = UrlManager.getUrl("tencent_third_token")
        HttpManager.getInstance().service
            .getIMTecentYunToken(encUrl)
            .map(HttpManager.HttpRequestFunc())
            .compose(RxMainHelper.applySchedulers())
            .subscribe(object : RequestCallback<IMTokenData>() {
                override fun onSuccess(t: IMTokenData) {
                    tokenRetryCount = 0
                    LogUtils.d("tecentIM", "getIMTokenZip---tecentToken received")
                    view.getTokenSuccess(t.tencent)
                }

                override fun onError(e: ApiException?) {
                    // A null ApiException is dropped: no retry, no counter change and no call on
                    // the view.
                    e?.apply {
                        // Reconnect up to four times before reporting the failure
                        if (tokenRetryCount < 4) {
                            // tokenRetryCount starts at 0, so failures at 0, 1, 2 and 3 reconnect, and the
                            // fifth consecutive failure reaches the view.
                            tokenRetryCount++
                            TencentManager.getInstance().connect()
                        } else {
                            view.getTokenFailed(code, message)
                        }
                    }
                }
            })
    }

    fun getWSToken(){
        LoginRequest.getWSToken(object : RequestCallback<IMTokenData>(){
            override fun onError(e: ApiException?) {
            }

            // A null response leaves the stored token and WsManager untouched, and errors are
            // ignored entirely.
            override fun onSuccess(data: IMTokenData?) {
                data?.let {
                    UserManager.getInstance().saveWSToken(data.transport)
                    WsManager.getInstance().init()
                }
            }

        })
    }
    /**
     * Counts consecutive token-fetch failures; it is reset to 0 on any successful fetch, so a
     * success after three failures restores the full four retries.
     */
    var tokenRetryCount = 0

    fun tencentLogOut() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.i("imsdk", "logout success")

            }

            override fun onError(code: Int, desc: String) {
                LogUtils.i("imsdk", "logout failure, code:$code, desc:$desc")

            }
        })
    }

    /**
     * Returns early while already logged in or logging in, so repeated calls never start a second
     * login.
     */
    fun tencentLogin() {
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            return
        }
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINING) {
            return
        }
        val userId = UserManager.getInstance().getUserId().toString()
        val tecentToken = TencentManager.getInstance().getTencentCloudToken()
        LogUtils.d("tecentIM", "tencentLogin---tecentToken received")
        V2TIMManager.getInstance().login(userId, tecentToken, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.i("imsdk", " login success")
                EventBus.getDefault().post(ImStateEvent(1))
                loginFailedTime = 0
                OfflinePushManager.registerPush(AppUtils.getContext())
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.i("imsdk", "login failure, code:$code, desc:$desc")
                // Every failure is reported, whatever its code, before the retry decision.
                ReportUtils.report(ReportBean.ReportError("TencentCloud_tencentLogin", desc, code))
                if (code == 6206 || code == 6226 || code == 70001) {
                    // Reconnect for these codes, at most three times
                    if (loginFailedTime < 3) {
                        TencentManager.getInstance().connect()
                    }
                    // Incremented even when no reconnect happens. Failures at counts 0, 1 and 2
                    // reconnect, while the fourth and later matching failures only raise the count
                    // until a success resets it; other codes leave it unchanged.
                    loginFailedTime++
                }
            }
        })
    }
}
