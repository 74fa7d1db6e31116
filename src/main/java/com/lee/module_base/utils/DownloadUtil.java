/*
 * Wraps OkDownload for two kinds of download. addDownloadTask and addDownloadTaskList start tasks
 * in a parallel queue. downloadFile enqueues a single task and remembers it, so cancelTask can
 * stop it and delete its file. getInstance creates the wrapper lazily and, on each call, tries to
 * install an OkDownload singleton whose OkHttp client has TimeOutInterceptor and connection retry.
 * Progress callbacks are throttled to one per 200 ms.
 */
package com.lee.module_base.utils;

import android.text.TextUtils;

import com.lee.module_base.base.request.interceptor.TimeOutInterceptor;
import com.lee.module_base.base.request.manager.UrlManager;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;

public class DownloadUtil {

    private static DownloadUtil instance;

    /**
     * Set only by downloadFile. Tasks from addDownloadTask and addDownloadTaskList are not stored
     * here, so cancelTask does not reach them.
     */
    private DownloadTask task;

    public static DownloadUtil getInstance() {

        if (instance == null) {
            instance = new DownloadUtil();
        }
        // setSingletonInstance throws once a singleton exists, so after the first success this
        // block only builds a builder and drops it.
        try {
            OkDownload.Builder builder = new OkDownload.Builder(AppUtils.getContext());
            DownloadOkHttp3Connection.Factory builderSync = new DownloadOkHttp3Connection.Factory();
            builderSync.setBuilder(new OkHttpClient.Builder().addInterceptor(new TimeOutInterceptor()).retryOnConnectionFailure(true));
            builder.connectionFactory(builderSync);
            OkDownload.setSingletonInstance(builder.build());
        } catch (Exception e) {
            // singleton instance already set
        }
        Util.enableConsoleLog();
        return instance;
    }

    public DownloadTask addDownloadTask(String url, File filePath, String fileName, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Only absolute http/https URLs are accepted here, and relative ones return null.
        // downloadFile resolves relative URLs instead.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            return null;
        }
        DownloadContext.QueueSet set = new DownloadContext.QueueSet()
                .setParentPathFile(filePath) // 设置默认下载目录
                .setMinIntervalMillisCallbackProcess(200) // 设置最小回调时间是200ms
                .setPassIfAlreadyCompleted(true); // 如果文件已经下载成功则忽略下载
        DownloadContext.Builder builder = set.commit();
        // filePath must be non-null, because getPath is called on it.
        DownloadTask task = new DownloadTask.Builder(url,filePath.getPath(),fileName)
                .build();
        builder.bindSetTask(task);

        DownloadContext downloadQueue = builder.build();
// start the downloadQueue
        downloadQueue.startOnParallel(listener);
        return task;
    }

    /**
     * No parent directory is set, so each task keeps its own target. A null list throws when
     * iterated.
     */
    public void addDownloadTaskList( List<DownloadTask> tasks,DownloadListener listener) {

        DownloadContext.QueueSet set = new DownloadContext.QueueSet()
                .setMinIntervalMillisCallbackProcess(200); // 设置最小回调时间是200ms

        DownloadContext.Builder builder = set.commit();
        for (DownloadTask task : tasks) {
            builder.bindSetTask(task);
        }

        DownloadContext downloadQueue = builder.build();
// start the downloadQueue
        downloadQueue.startOnParallel(listener);
    }

    public void cancelTask(){
        if (task != null) {
            task.cancel();
            // getFile can be null before the filename is known, and then there is nothing to
            // delete.
            if (task.getFile() != null) {
                FileUtil.deleteFile(task.getFile());
            }
        }
    }

    public void downloadFile(String url, String filePath, boolean isCover, DownloadListener listener) {
        downloadFile(url,new File(filePath),isCover,listener);
    }

    private void downloadFile(String url, File file, boolean isCover, DownloadListener listener) {
        // The file name comes from the url as passed in, before any prefix is added.
        downloadFile(url,file,UriUtil.getName(url),isCover,listener);
    }

    public void downloadFile(String url, File filePath, String fileName, boolean isCover, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A url without an http: or https: scheme is expanded by UrlManager.getRealHeadPath;
        // absolute ones are kept as they are.
        url = url.startsWith("http:") || url.startsWith("https:") ? url : UrlManager.getRealHeadPath(url);
        task = new DownloadTask.Builder(url, filePath)
                .setFilename(fileName)
                // the minimal interval millisecond for callback progress.
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(!isCover)
                .build();

        // Replaces any earlier task in the field, so cancelTask reaches only the most recent one.
        task.enqueue(listener);

    }
}
