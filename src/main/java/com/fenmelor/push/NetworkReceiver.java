package com.fenmelor.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.WsManager;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NetUtils;

/**
 * Registered by MainActivity for CONNECTIVITY_CHANGE. When the network comes back while a user is
 * logged in and the message socket is down, the socket connects again.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = NetUtils.isConnected();
        LogUtils.iTag(TAG, "network changed, connected = " + connected);
        if (!connected || !UserManager.getInstance().isLogin()) {
            return;
        }
        if (!WsManager.getInstance().isWsConnected()) {
            WsManager.getInstance().init();
        }
    }
}
