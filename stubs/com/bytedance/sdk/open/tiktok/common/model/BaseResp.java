// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok, vendor repository only, not served).
// Part of a local stand-in: see TikTokOpenApiFactory.
package com.bytedance.sdk.open.tiktok.common.model;

import android.os.Bundle;

public abstract class BaseResp {
    public static final int ERROR_CODE_OK = 0;
    public static final int ERROR_CODE_USER_CANCEL = -2;

    public int errorCode;
    public String errorMsg;
    public Bundle extras;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ERROR_CODE_OK;
    }

    public boolean isCancel() {
        return errorCode == ERROR_CODE_USER_CANCEL;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt("standin.resp.errorCode", errorCode);
        bundle.putString("standin.resp.errorMsg", errorMsg);
        if (extras != null) {
            bundle.putBundle("standin.resp.extras", extras);
        }
    }

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt("standin.resp.errorCode");
        errorMsg = bundle.getString("standin.resp.errorMsg");
        extras = bundle.getBundle("standin.resp.extras");
    }
}
