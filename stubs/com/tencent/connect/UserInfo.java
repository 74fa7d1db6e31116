// Stand-in for the QQ open SDK's UserInfo (com.tencent.connect, not served). With a valid session it
// answers with the stand-in's own profile ({ret:0, nickname, gender}); there is no avatar to offer.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;
import android.os.Looper;

public class UserInfo {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (token == null || !token.isSessionValid()) {
            MAIN.post(() -> listener.onError(new UiError(100030, "session invalid", "login first")));
            return;
        }
        final JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("msg", "");
            info.put("nickname", "QQ " + token.getOpenId());
            info.put("gender", "\u5973");
        } catch (JSONException e) {
            MAIN.post(() -> listener.onError(new UiError(-4, "json error", e.getMessage())));
            return;
        }
        MAIN.post(() -> listener.onComplete(info));
    }
}
