/*
 * Configures the app-wide Glide instance: the memory cache and bitmap pool sizes, a disk cache
 * under the app's files directory, default request options, thread counts, and an OkHttp-backed
 * loader for URLs. For an AppGlideModule, Glide calls applyOptions while building its singleton,
 * then registerComponents. The defaults set here therefore sit beneath every request made through
 * ImageLoad.
 */
package com.lee.module_base.base.glide;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 一般配置文件
 */
public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // RGB_565 uses two bytes per pixel instead of four but drops alpha. AT_MOST decodes no
        // larger than the requested size, and encodeQuality 80 applies when bitmaps are re-encoded
        // for the disk cache.
        RequestOptions myOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).downsample(DownsampleStrategy.AT_MOST).encodeQuality(80);
        // 16 * 1024 * 1024 = 16,777,216 bytes of decoded resources kept in memory.
        builder.setMemoryCache(new LruResourceCache(16 * 1024 * 1024));
        //设置BitmapPool缓存内存大小 16m
        builder.setBitmapPool(new LruBitmapPool(16*1024*1024));
        //设置磁盘缓存大小128m
        int diskCacheSizeBytes = 1024 * 1024 * 128;
        File diskCacheFile = null;
        try {
            File diskCacheFolder = new File(context.getFilesDir(), "glide_cache");
            //删除后重新创建缓存目录
            if (!diskCacheFolder.exists() || !diskCacheFolder.isDirectory()) {
                // If a plain file holds the folder's name, it is deleted first so mkdir can create
                // the directory.
                diskCacheFolder.delete();
                diskCacheFolder.mkdir();
            }
            diskCacheFile = diskCacheFolder;
            // The cache is capped at 128 * 1024 * 1024 = 134,217,728 bytes at this absolute path.
            builder.setDiskCache(new DiskLruCacheFactory(diskCacheFile.getAbsolutePath(), diskCacheSizeBytes));
        } catch (Exception e) {
            // If this fails, setDiskCache is never called and Glide keeps its default disk cache.
            e.printStackTrace();
        }
        // Hardware bitmaps exist only from Android O, so opting out matters only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setDefaultRequestOptions(myOptions.disallowHardwareConfig());
        } else {
            builder.setDefaultRequestOptions(myOptions);
        }

        // 配置线程池
        int processors = GlideExecutor.calculateBestThreadCount();
        // calculateBestThreadCount caps its result at 4. A count of 4 gives 4 disk-cache and 2
        // animation threads, while 3 or fewer gives 2 and 1.
        int diskIoCount = processors >= 4 ? 4 : 2;
        int animationCount = processors < 4 ? 1 : 2;
        int finalDiskIoCount = diskIoCount;
        int finalAnimationCount = animationCount;
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheBuilder().setThreadCount(finalDiskIoCount).build());
        builder.setAnimationExecutor(GlideExecutor.newAnimationBuilder().setThreadCount(finalAnimationCount).build());
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        //使用okhttp加载
        OkHttpClient build = new OkHttpClient.Builder().build();
        // replace swaps Glide's default URL loader, so every GlideUrl fetch goes through this
        // OkHttp client.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(build));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false skips scanning the manifest for GlideModule entries.
        return false;
    }

}
