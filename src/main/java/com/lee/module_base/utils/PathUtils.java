/*
 * Builds paths to app-specific directories for different kinds of files and creates each directory
 * on request. Each public getter picks a root through getRootCachePath or getExRootCachePath, then
 * calls checkDir before returning the path. getRootCachePath prefers the internal cache directory,
 * while getExRootCachePath prefers the external files directory, and each falls back to the other.
 * The only thing the getters share is the context obtained from AppUtils.
 */
package com.lee.module_base.utils;

import android.os.Environment;

import java.io.File;

public class PathUtils {
    /**
     * 目录不存在时创建
     */
    private static void checkDir(String path) {
        // mkdirs also creates any missing parent directories, and a directory that already exists
        // is left untouched.
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * These are subfolder names appended to the chosen root. Renaming one moves where its files
     * are written, and anything stored under the old name is no longer found.
     */
    private static final String GOODS = "goods";
    private static final String IMEI = "imei";
    private static final String BIG_PAG = "bigPag";
    private static final String APK = "apk";
    private static final String PATH_CRASH = "crash";
    private static final String LOG = "log";
    private static final String BG = "bg";
    private static final String HTTP_CACHE = "HttpCache";
    private static final String VOICE = "voice";

    /**
     * 获取商品的保存路径
     */
    public static String getPathGoods() {
        // This uses the internal-cache-first root, so a cache directory C gives C/goods.
        String pathGoods = getRootCachePath(GOODS);
        checkDir(pathGoods);
        return pathGoods;
    }

    /**
     * 获取IMEI的保存路径
     */
    public static String getPathIMET() {
        String pathIMEI = getRootCachePath(IMEI);
        checkDir(pathIMEI);
        return pathIMEI;
    }

    /**
     * 获取bigPag的保存路径
     */
    public static String getPathPag() {
        String pathImgDetail = getRootCachePath(BIG_PAG);
        checkDir(pathImgDetail);
        return pathImgDetail;
    }

    public static String getPathVoice() {
        // Voice, apk, download, picture and crash paths use the external-first root, unlike the
        // goods, imei, bigPag, log, bg and HttpCache paths.
        String pathImgDetail = getExRootCachePath(VOICE);
        checkDir(pathImgDetail);
        return pathImgDetail;
    }

    /**
     * 获取apk的保存目录
     */
    public static String getPathApk() {
        String pathApk = getExRootCachePath(APK);
        checkDir(pathApk);
        return pathApk;
    }

    /**
     * 获取下载目录
     */
    public static String getPathDownload() {
        // Passing a standard type name to getExternalFilesDir gives the app's own Download folder,
        // not the shared public one.
        String pathDownload = getExRootCachePath(Environment.DIRECTORY_DOWNLOADS);
        checkDir(pathDownload);
        return pathDownload;
    }

    /**
     * 获取图片目录
     */
    public static String getPathPic() {
        String pathPic = getExRootCachePath(Environment.DIRECTORY_PICTURES);
        checkDir(pathPic);
        return pathPic;
    }

    public static String getPathCrash() {
        String pathPic = getExRootCachePath(PATH_CRASH);
        checkDir(pathPic);
        return pathPic;
    }

    public static String getPathLog() {
        String pathPic = getRootCachePath(LOG);
        checkDir(pathPic);
        return pathPic;
    }

    public static String getPathBG() {
        String path = getRootCachePath(BG);
        checkDir(path);
        return path;
    }

    public static String getHttpCache() {
        String path = getRootCachePath(HTTP_CACHE);
        checkDir(path);
        return path;
    }


    /**
     * The result is internal cache + separator + path. Only when getCacheDir returns null does it
     * try getExternalFilesDir(path), and it returns "" when both are null. Callers of this public
     * method do not get the directory created.
     */
    public static String getRootCachePath(String path) {
        File file = AppUtils.getContext().getCacheDir();
        if (file != null) {
            return file.getPath() + File.separator + path;
        }
        // getExternalFilesDir already ends in the requested subfolder, so no separator or name is
        // appended here.
        file = AppUtils.getContext().getExternalFilesDir(path);
        if (file != null) {
            return file.getPath();
        }
        return "";
    }

    /**
     * 获取外存储目录
     * {@link android.content.Context#getExternalFilesDir(java.lang.String)}
     */
    private static String getExRootCachePath(String path) {
        // The fallback is a subfolder named path under the cache root, so apk, crash,
        // voice and the rest each keep their own directory.
        File file = AppUtils.getContext().getExternalFilesDir(path);
        // getExternalFilesDir returns null when shared storage is unavailable, which is when this
        // branch runs.
        if (file == null) {
            return AppUtils.getContext().getCacheDir().getPath() + File.separator + path;
        }
        return file.getPath();
    }
}
