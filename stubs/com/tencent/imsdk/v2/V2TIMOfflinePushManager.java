// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); see V2TIMManager. There is no
// push service: the token and the foreground/background state are only kept.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    protected V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        IMStandIn state = IMStandIn.STATE;
        if (!state.checkLogin(callback)) {
            return;
        }
        synchronized (state) {
            state.offlinePushConfig = config;
        }
        state.succeed(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        IMStandIn state = IMStandIn.STATE;
        if (!state.checkLogin(callback)) {
            return;
        }
        synchronized (state) {
            state.background = true;
            state.backgroundUnreadCount = unreadCount;
        }
        state.succeed(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        IMStandIn state = IMStandIn.STATE;
        if (!state.checkLogin(callback)) {
            return;
        }
        synchronized (state) {
            state.background = false;
        }
        state.succeed(callback);
    }
}
