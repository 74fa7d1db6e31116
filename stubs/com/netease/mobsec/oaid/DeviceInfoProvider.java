// Stand-in for the missing parts of the NetEase device-token SDK (com.netease.mobsec, a vendor SDK that
// is not served; the tree holds a partial copy of it). The device ids the token is made from: the
// Android id, and an install id kept in the app's preferences.
package com.netease.mobsec.oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class DeviceInfoProvider {
    private static Context appContext;
    private static String primaryId = "";
    private static String secondaryId = "";

    private DeviceInfoProvider() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        refresh();
    }

    @SuppressLint("HardwareIds")
    public static synchronized void refresh() {
        if (appContext == null) {
            return;
        }
        String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        primaryId = androidId == null ? "" : androidId;
        SharedPreferences prefs = appContext.getSharedPreferences("ntes_device_standin", Context.MODE_PRIVATE);
        String installId = prefs.getString("install_id", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", installId).apply();
        }
        secondaryId = installId;
    }

    public static synchronized String getPrimaryId() {
        return primaryId;
    }

    public static synchronized String getSecondaryId() {
        return secondaryId;
    }
}
