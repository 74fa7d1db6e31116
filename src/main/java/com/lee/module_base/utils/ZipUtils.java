/*
 * Extracts a zip archive entry by entry into a directory and streams each file through one shared
 * 8 KB buffer. unZip reports the outcome as a boolean and logs a failure instead of throwing it.
 */
package com.lee.module_base.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip extraction.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Extracts the zip file into destDir (created when missing). Entries that would land outside
     * destDir are skipped. Returns false when the zip cannot be read.
     */
    public static boolean unZip(String zipPath, String destDir) {
        File dest = new File(destDir);
        // An existing destDir is used as it is; a file already there is overwritten by an entry
        // with the same name.
        if (!dest.exists() && !dest.mkdirs()) return false;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator makes the prefix check exact: with dest /data/x, a target
            // /data/xy/f would otherwise pass.
            String destPath = dest.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve ".." and links, so an entry named "../a.txt" resolves
                // outside destDir and is skipped.
                if (!out.getCanonicalPath().startsWith(destPath)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    File parent = out.getParentFile();
                    // Parents are created because an archive may list a file before its directory
                    // entry, or without one.
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        copy(zis, os, buffer);
                    }
                }
                zis.closeEntry();
            }
            // True once every entry has been read, even if some were skipped.
            return true;
        } catch (IOException e) {
            LogUtils.eTag("ZipUtils", "unZip failed: " + zipPath, e);
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
