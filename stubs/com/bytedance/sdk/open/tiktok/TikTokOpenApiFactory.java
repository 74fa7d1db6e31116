// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok, vendor repository only, not served).
// There is no TikTok app or server: authorize(request) grants the requested scope at once with an
// authorization code made by the stand-in itself (never a real one) for the phone's one TikTok user
// (OPEN_ID), which the app's server exchanges once for that user (openIdOf, as TikTok's token
// endpoint would), and returns, as TikTok would, to
// the caller's entry activity (callerLocalEntry, or <package>.tiktokapi.TikTokEntryActivity), whose
// handleIntent then hands the Authorization.Response to its IApiEventHandler.
package com.bytedance.sdk.open.tiktok;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TikTokOpenApiFactory {
    private static final String EXTRA_KIND = "standin.tiktok.kind";
    private static final String KIND_REQUEST = "request";
    private static final String KIND_RESPONSE = "response";
    private static final AtomicInteger CODES = new AtomicInteger();
    /** The TikTok user signed in on this phone: the same open id at every sign-in. */
    public static final String OPEN_ID = "standin-tiktok-user-1";
    /** Codes issued and not yet exchanged: code -> open id. */
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();

    private static TikTokOpenConfig config;

    private TikTokOpenApiFactory() {
    }

    public static boolean init(TikTokOpenConfig openConfig) {
        if (openConfig == null || TextUtils.isEmpty(openConfig.clientKey)) {
            return false;
        }
        config = openConfig;
        return true;
    }

    /** TikTok's token endpoint: the open id of the user a code was issued for, once; else null. */
    public static String openIdOf(String code) {
        return code == null ? null : ISSUED.remove(code);
    }

    public static TikTokOpenApi create(Activity activity) {
        return activity == null ? null : new StandInApi(activity);
    }

    private static final class StandInApi implements TikTokOpenApi {
        private final Activity activity;

        StandInApi(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
            if (eventHandler == null) {
                return false;
            }
            Bundle extras = intent == null ? null : intent.getExtras();
            String kind = extras == null ? null : extras.getString(EXTRA_KIND);
            if (KIND_RESPONSE.equals(kind)) {
                eventHandler.onResp(new Authorization.Response(extras));
                return true;
            }
            if (KIND_REQUEST.equals(kind)) {
                eventHandler.onReq(new Authorization.Request(extras));
                return true;
            }
            eventHandler.onErrorIntent(intent);
            return false;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            if (request == null || !request.checkArgs()) {
                return false;
            }
            Context context = activity;
            String packageName = context.getPackageName();
            String entry = !TextUtils.isEmpty(request.callerLocalEntry)
                    ? request.callerLocalEntry : packageName + ".tiktokapi.TikTokEntryActivity";

            Authorization.Response response = new Authorization.Response();
            response.errorCode = Authorization.Response.ERROR_CODE_OK;
            response.state = request.state;
            response.grantedPermissions = request.scope;
            response.authCode = "standin-tiktok-code-" + CODES.incrementAndGet() + "-" + System.currentTimeMillis();
            ISSUED.put(response.authCode, OPEN_ID);

            Bundle bundle = new Bundle();
            response.toBundle(bundle);
            bundle.putString(EXTRA_KIND, KIND_RESPONSE);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, entry));
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        }

        @Override
        public boolean isAppInstalled() {
            return false;
        }

        @Override
        public boolean isAppSupportAuthorization() {
            return false;
        }
    }
}
