// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served). There is no QQ
// app or server: login signs the caller in at once with an open id and access token made by the
// stand-in itself (never real ones) and reports them to the listener on the main thread as the JSON the
// SDK delivers ({ret, openid, access_token, expires_in}); the session is then valid until logout.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class Tencent {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger TOKENS = new AtomicInteger();
    private static final String EXPIRES_IN = "7776000";

    private final QQToken token;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.token = new QQToken(appId);
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        if (TextUtils.isEmpty(appId) || context == null) {
            return null;
        }
        return new Tencent(appId, context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public String getAppId() {
        return token.getAppId();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public long getExpiresIn() {
        return token.getExpireTimeInSecond();
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (activity == null || listener == null) {
            return -1;
        }
        String openId = "standin-" + UUID.nameUUIDFromBytes(token.getAppId().getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 16);
        String accessToken = "standin-qq-token-" + TOKENS.incrementAndGet() + "-" + System.currentTimeMillis();
        token.setAccessToken(accessToken, EXPIRES_IN);
        token.setOpenId(openId);
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", openId);
            result.put("access_token", accessToken);
            result.put("expires_in", EXPIRES_IN);
            result.put("msg", "");
        } catch (JSONException e) {
            MAIN.post(() -> listener.onError(new UiError(-4, "json error", e.getMessage())));
            return 0;
        }
        MAIN.post(() -> listener.onComplete(result));
        return 0;
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    /** The stand-in reports login directly to the listener, so activity results carry nothing for it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
