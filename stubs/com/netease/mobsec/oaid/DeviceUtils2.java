// Stand-in for the missing parts of the NetEase device-token SDK (com.netease.mobsec, a vendor SDK that
// is not served; the tree holds a partial copy of it). There is no NetEase server here: see NetworkClient.
package com.netease.mobsec.oaid;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class DeviceUtils2 {
    private DeviceUtils2() {
    }

    public static boolean checkEnvironment(Context context) {
        return context != null;
    }

    /** The SDK can be switched off remotely; the stand-in never is. */
    public static boolean isDisabled() {
        return false;
    }

    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equals(scheme) || "https".equals(scheme)) && !TextUtils.isEmpty(uri.getHost());
    }
}
