// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok, vendor repository only, not served).
// Part of a local stand-in: see TikTokOpenApiFactory.
package com.bytedance.sdk.open.tiktok;

public class TikTokOpenConfig {
    public String clientKey;

    public TikTokOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
