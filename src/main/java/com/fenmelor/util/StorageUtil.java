package com.fenmelor.util;

import android.content.Context;

import java.io.File;

/**
 * The app's storage directory (engine logs and other files the app writes): the app-specific
 * external files directory, or internal storage when there is none. Set up once at start.
 */
public final class StorageUtil {

    private static String storageDir;

    private StorageUtil() {
    }

    public static void init(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        storageDir = dir.getAbsolutePath();
    }

    /**
     * Null until init has run.
     */
    public static String getStorageDir() {
        return storageDir;
    }
}
