package com.lee.module_base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

/**
 * Device facts sent with requests and used for the low-end check.
 */
public final class DeviceUtils {

    private static final String KEY_DEVICE_ID = "device_unique_id";

    private DeviceUtils() {
    }

    /**
     * A stable id for this device: the Android id, or a random id kept in preferences when the
     * Android id is unavailable. (The hardware IMEI cannot be read by apps.)
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI() {
        String id = null;
        try {
            id = Settings.Secure.getString(AppUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = SPUtils.getInstance().getString(KEY_DEVICE_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                SPUtils.getInstance().put(KEY_DEVICE_ID, id);
            }
        }
        return id;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Number of CPU cores, counted from /sys/devices/system/cpu, else from the runtime.
     */
    public static int getCpuCoreCount() {
        File[] files = new File("/sys/devices/system/cpu/").listFiles(
                (dir, name) -> name.matches("cpu[0-9]+"));
        if (files != null && files.length > 0) return files.length;
        return Runtime.getRuntime().availableProcessors();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : ScreenUtil.dp2px(24);
    }

    /**
     * The SIM operator name ("" without a SIM).
     */
    public static String getOperator() {
        try {
            TelephonyManager tm = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String name = tm.getSimOperatorName();
                if (TextUtils.isEmpty(name)) name = tm.getNetworkOperatorName();
                return name == null ? "" : name;
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
