// Stand-in for the old Umeng update SDK (com.umeng.update.UmengUpdateAgent, not served). There is no
// update server, so an update check always finds no newer version and shows nothing.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    private static boolean updateOnlyWifi = true;

    private UmengUpdateAgent() {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        Log.d("UmengUpdateStandIn", "update check (wifi only: " + updateOnlyWifi + "): no newer version");
    }
}
