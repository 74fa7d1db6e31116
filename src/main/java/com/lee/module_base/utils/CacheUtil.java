package com.lee.module_base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app caches (internal and external cache directories).
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    /**
     * The cache size in readable form, e.g. "0K", "12.5MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static void deleteContent(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) FileUtil.deleteFile(child);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        if (mb < 1) return scale(kb) + "KB";
        double gb = mb / 1024;
        if (gb < 1) return scale(mb) + "MB";
        double tb = gb / 1024;
        if (tb < 1) return scale(gb) + "GB";
        return scale(tb) + "TB";
    }

    private static String scale(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
