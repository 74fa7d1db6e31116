/*
 * Singleton that obtains, stores and retries the IM token, and forwards room join, leave and
 * logout to WsManager. connect() asks ZipTokenRequest for the WS token, clears the stored IM
 * token, then has the presenter request a new one. The presenter hands this manager, as the View,
 * to the model, so the result comes back through getTokenSuccess or getTokenFailed. Success stores
 * the token under the SharedPreferences key "tencentCloudToken" and starts tencentLogin. Failure
 * reports the error and, unless the code is 120000, queues a message that calls connect() again
 * after 5000 ms.
 */
package com.lee.module_base.base.rongCloud;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.contract.TencentTokenContract;
import com.lee.module_base.base.rongCloud.presenter.TencentTokenPresenter;
import com.lee.module_base.base.rongCloud.ws.WsManager;
import com.lee.module_base.base.tecentim.ZipTokenRequest;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

/**
 * 描述
 */
public class TencentManager implements TencentTokenContract.View {
    public static final String TAG = "TencentManager";
    /**
     * Handler message code for a delayed retry; the handler removes all queued copies before
     * retrying.
     */
    private static final int HANDLE_WHAT_RE_GET_TOKEN = 101;  //再次获取融云token
    /**
     * Retry delay in milliseconds, passed to sendEmptyMessageDelayed.
     */
    private static final int RE_GET_RONG_CLOUD_TOKEN_TIME = 5000; //再次获取融云token 时间
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLE_WHAT_RE_GET_TOKEN) {
                if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                    // Clears any other retries still queued so that several failures in a row lead
                    // to one connect(), not one per failure.
                    removeMessages(HANDLE_WHAT_RE_GET_TOKEN);
                    connect();//重新获取融云token
                }
            }
        }
    };
    /**
     * Built lazily by getInstance(); the constructor is private, so getInstance() is the only way
     * to obtain it.
     */
    private static TencentManager instance;
    private TencentTokenContract.Presenter tencentCloudTokenPresenter;


    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from each creating one.
     */
    public static TencentManager getInstance() {
        if (instance == null) {
            synchronized (TencentManager.class) {
                if (instance == null) {
                    instance = new TencentManager();
                }
            }
        }
        return instance;
    }

    private TencentManager() {
        tencentCloudTokenPresenter = new TencentTokenPresenter(this);
    }


    /**
     * Order matters: the stored token is blanked before the new request, so getTencentCloudToken()
     * returns an empty string until getTokenSuccess writes the fresh value.
     */
    public void connect() {
        ZipTokenRequest.INSTANCE.getWSToken();
        setTencentCloudToken("");//先清空
        tencentCloudTokenPresenter.getIMTokenMerge();
    }


    /**
     * Returns whatever was last put under "tencentCloudToken"; an empty string after connect() or
     * logout() until a request succeeds.
     */
    public String getTencentCloudToken() {

        return SPUtils.getInstance().getString("tencentCloudToken");
    }


    /**
     * Example: errorCode 500 reports, logs and queues a retry in 5000 ms; errorCode 120000 reports
     * and logs only, with no further attempt.
     */
    @Override
    public void getTokenFailed(int errorCode, String msg) {
        ReportUtils.report(ReportBean.ReportError("TencentCloud_getTokenFailed", msg, errorCode));

        LogUtils.iTag(TAG, "从自己的Server端获取Token失败，5000毫秒后重新获取");
        if (errorCode != 120000) {
            //错误码 120000 时不再重试
            handler.sendEmptyMessageDelayed(HANDLE_WHAT_RE_GET_TOKEN, RE_GET_RONG_CLOUD_TOKEN_TIME);
        }
    }



    /**
     * No action for BaseView error codes; token failures arrive through getTokenFailed instead.
     */
    @Override
    public void error(int code) {

    }

    /**
     * Toasts are ignored because this manager has no UI.
     */
    @Override
    public void showToast(String msg) {

    }


    /**
     * Persists the token under the key getTencentCloudToken reads before calling tencentLogin().
     */
    @Override
    public void getTokenSuccess(String imToken) {
        setTencentCloudToken(imToken);
        ZipTokenRequest.INSTANCE.tencentLogin();
    }


    public void setTencentCloudToken(String tencentCloudToken) {
        SPUtils.getInstance().put("tencentCloudToken", tencentCloudToken);
    }


    /**
     * Room membership goes through the WebSocket manager, not through the IM token flow.
     */
    public void joinChatRoom(String roomId) {
        WsManager.getInstance().joinRoom(roomId);
    }


    public void leaveChatRoom(String roomId) {

        //通知ws 退出
        WsManager.getInstance().leaveChatRoom(roomId);

    }

    /**
     * 退出时调 清空token
     */
    public void logout() {
        setTencentCloudToken("");
        // Also clears the WS token kept by UserManager, which connect() requests again through
        // ZipTokenRequest.getWSToken().
        UserManager.getInstance().saveWSToken("");
        WsManager.getInstance().logout();
    }

    /*重连IM接口调用 */

    public void reConnect() {
        // Unlike connect(), this neither requests the WS token nor blanks the stored IM token, so
        // the old value stays readable until a success overwrites it.
        tencentCloudTokenPresenter.getIMTokenMerge();
    }
}
