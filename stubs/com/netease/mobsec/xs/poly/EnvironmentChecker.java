// Stand-in for the missing parts of the NetEase device-token SDK (com.netease.mobsec, a vendor SDK that
// is not served; the tree holds a partial copy of it). There is no NetEase server here: see NetworkClient.
package com.netease.mobsec.xs.poly;

import android.content.Context;

public class EnvironmentChecker {
    private EnvironmentChecker() {
    }

    /** The SDK's environment check, under the name the SDK ships it with: true for any context. */
    public static boolean e6615a3e4d79(Context context) {
        return context != null;
    }
}
