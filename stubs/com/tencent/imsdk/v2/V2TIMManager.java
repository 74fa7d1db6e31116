// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); the served imsdk 5.x lacks the 7.x
// calls and needs a native library. This stand-in has no server: login succeeds for any non-empty user
// id and signature after initSDK, conversations and messages are kept in memory per logged-in user,
// and every callback is posted to the main thread. Messages from other users can only come in through
// V2TIMMessageManager.deliverIncomingC2CMessage, which stands for the server's push.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        IMStandIn state = IMStandIn.STATE;
        if (context == null || sdkAppID <= 0) {
            return false;
        }
        synchronized (state) {
            state.initialized = true;
            state.sdkAppID = sdkAppID;
            state.config = config != null ? config : new V2TIMSDKConfig();
        }
        state.log(V2TIMSDKConfig.V2TIM_LOG_INFO, "initSDK sdkAppID:" + sdkAppID);
        // Fires onConnecting and then onConnectSuccess straight away with no network involved,
        // where the SDK reports them as its connection to the server progresses.
        state.post(() -> {
            for (V2TIMSDKListener listener : state.sdkListeners) {
                listener.onConnecting();
            }
            for (V2TIMSDKListener listener : state.sdkListeners) {
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        addIMSDKListener(listener);
        return initSDK(context, sdkAppID, config);
    }

    public void unInitSDK() {
        IMStandIn state = IMStandIn.STATE;
        synchronized (state) {
            state.initialized = false;
            state.loginUser = null;
            state.loginStatus = V2TIM_STATUS_LOGOUT;
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !IMStandIn.STATE.sdkListeners.contains(listener)) {
            IMStandIn.STATE.sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        IMStandIn.STATE.sdkListeners.remove(listener);
    }

    public String getVersion() {
        return "7.0.0-standin";
    }

    public long getServerTime() {
        // Read from the device clock here, not the server time that the SDK returns.
        return System.currentTimeMillis() / 1000;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        IMStandIn state = IMStandIn.STATE;
        if (!state.initialized) {
            state.fail(callback, IMStandIn.ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            state.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS, "invalid userID or userSig");
            return;
        }
        synchronized (state) {
            if (state.loginStatus == V2TIM_STATUS_LOGINED && userID.equals(state.loginUser)) {
                state.succeed(callback);
                return;
            }
            state.loginUser = userID;
            state.loginStatus = V2TIM_STATUS_LOGINING;
        }
        state.post(() -> {
            synchronized (state) {
                if (!userID.equals(state.loginUser) || state.loginStatus != V2TIM_STATUS_LOGINING) {
                    return;
                }
                state.loginStatus = V2TIM_STATUS_LOGINED;
            }
            state.log(V2TIMSDKConfig.V2TIM_LOG_INFO, "login success userID:" + userID);
            if (callback != null) {
                callback.onSuccess();
            }
            // Sync start and finish are reported back to back right after login with nothing
            // synced, because conversations here come only from memory.
            for (V2TIMConversationListener listener : state.conversationListeners) {
                listener.onSyncServerStart();
            }
            for (V2TIMConversationListener listener : state.conversationListeners) {
                listener.onSyncServerFinish();
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        IMStandIn state = IMStandIn.STATE;
        if (!state.initialized) {
            state.fail(callback, IMStandIn.ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        synchronized (state) {
            state.loginUser = null;
            state.loginStatus = V2TIM_STATUS_LOGOUT;
        }
        state.succeed(callback);
    }

    public String getLoginUser() {
        IMStandIn state = IMStandIn.STATE;
        synchronized (state) {
            return state.loginUser;
        }
    }

    public int getLoginStatus() {
        IMStandIn state = IMStandIn.STATE;
        synchronized (state) {
            return state.loginStatus;
        }
    }
}
