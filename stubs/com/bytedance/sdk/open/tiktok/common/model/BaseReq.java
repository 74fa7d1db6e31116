// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok, vendor repository only, not served).
// Part of a local stand-in: see TikTokOpenApiFactory.
package com.bytedance.sdk.open.tiktok.common.model;

import android.os.Bundle;

public abstract class BaseReq {
    public String callerPackage;
    public String callerSDKVersion;
    public String callerLocalEntry;
    public Bundle extras;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putString("standin.req.callerPackage", callerPackage);
        bundle.putString("standin.req.callerSDKVersion", callerSDKVersion);
        bundle.putString("standin.req.callerLocalEntry", callerLocalEntry);
        if (extras != null) {
            bundle.putBundle("standin.req.extras", extras);
        }
    }

    public void fromBundle(Bundle bundle) {
        callerPackage = bundle.getString("standin.req.callerPackage");
        callerSDKVersion = bundle.getString("standin.req.callerSDKVersion");
        callerLocalEntry = bundle.getString("standin.req.callerLocalEntry");
        extras = bundle.getBundle("standin.req.extras");
    }
}
