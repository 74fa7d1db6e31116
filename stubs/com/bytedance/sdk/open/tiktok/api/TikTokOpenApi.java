// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok, vendor repository only, not served).
// Part of a local stand-in: see TikTokOpenApiFactory.
package com.bytedance.sdk.open.tiktok.api;

import android.content.Intent;

import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;

public interface TikTokOpenApi {
    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);

    boolean authorize(Authorization.Request request);

    boolean isAppInstalled();

    boolean isAppSupportAuthorization();
}
