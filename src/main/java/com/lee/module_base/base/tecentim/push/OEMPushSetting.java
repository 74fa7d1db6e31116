/*
 * Fetches the Firebase Cloud Messaging token asynchronously and passes it, or an error message, to
 * the registered PushCallback; a received token is also stored in shared preferences. Call
 * setPushCallback before initPush, because the completion listener uses mPushCallback directly.
 */
package com.lee.module_base.base.tecentim.push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

public class OEMPushSetting implements PushSettingInterface {

    protected PushCallback mPushCallback = null;

    @Override
    public void initPush(Context context) {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                // The callback hears of the failure first; the exception is then reported, and any
                // exception from reporting is caught so it cannot escape the listener.
                mPushCallback.onTokenErrorCallBack("google task token get failed");
                try {
                    if (task.getException() != null) {
                        ReportUtils.report(ReportBean.ReportError("Firebase_addOnCompleteListener", task.getException().getMessage(), 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Get new Instance ID token
            String token = task.getResult();
            LogUtils.d("imsdk","OEMPushSetting token received");
            // The token is saved before the callback runs, so the stored value is already current
            // when the callback runs.
            SPUtils.getInstance().put("USER_FCM_TOKEN_TIM",token);

            mPushCallback.onTokenCallback(token);
        });
    }

    @Override
    public void setPushCallback(PushCallback callback) {
        mPushCallback = callback;
    }
}
