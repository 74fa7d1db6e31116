/*
 * Downloads a URL into a file in a given directory, streams the body to disk and reports progress,
 * success or failure through OnDownloadListener. One lazily created instance holds a single
 * OkHttpClient that is reused for every download. The request runs asynchronously, so the listener
 * is called on OkHttp's callback thread and not on the caller's thread.
 */
package com.fenmelor.room.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.lee.module_base.base.request.manager.UrlManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//下载文件的工具类
public class DownloadUtil2 {
    private static DownloadUtil2 downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static DownloadUtil2 get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil2();
        }
        return downloadUtil;
    }

    private DownloadUtil2() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的目录
     * @param listener 下载监听
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        // An empty url returns without calling the listener, so the caller gets no callback at
        // all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A url without an http or https scheme is treated as a relative path and resolved by
        // UrlManager. If that gives an empty result, it is reported as a failure.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            url = UrlManager.getRealHeadPath(url);
        }
        if (TextUtils.isEmpty(url)) {
            listener.onDownloadFailed(new RuntimeException("download url is null"));
            return;
        }
        Request request = new Request.Builder().url(url).build();
        //异步请求
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File file1 = new File(saveDir);
                // mkdirs creates any missing parent directories. An existing file with the same
                // name is truncated when FileOutputStream opens it.
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                File file = new File(file1, fileName);
                try {
                    is = response.body().byteStream();
                    // A non-2xx response throws here and reaches onDownloadFailed through the
                    // catch below, before any output file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed, code " + response.code());
                    }
                    // contentLength is -1 when the server declares no length, and that turns off
                    // the progress reports below.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is a percentage of the declared length. Example: 1024 of 4096
                        // bytes gives 25. It is reported once per read of up to 2048 bytes, only
                        // when the length is declared.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);

                            //下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    //下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Failures while reading or writing land here, and any partly written file
                    // stays on disk.
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
            }
        });
    }


    /**
     * Callbacks for one download: progress from 0 to 100 during the read loop, then success or
     * failure.
     */
    public interface OnDownloadListener {
        // 下载失败
        void onDownloadFailed(Exception e);

        // 下载成功
        void onDownloadSuccess(File file);

        // 下载进度
        void onDownloading(int progress);
    }
}
