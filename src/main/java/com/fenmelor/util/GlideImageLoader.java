/*
 * Lets the UnicornImageLoader interface load images through Glide. loadImage fetches a bitmap
 * asynchronously and reports it through the listener, while loadImageSync blocks and returns the
 * bitmap directly. Both use the application context stored at construction.
 */
package com.fenmelor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements UnicornImageLoader {

    private Context context;

    public GlideImageLoader(Context context) {
        // Keeping only the application context means the loader holds no activity, and Glide ties
        // these requests to the application lifecycle.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(final String uri, int width, int height, final ImageLoaderListener loadListener) {
        // non-positive sizes load the original size
        int targetWidth = width <= 0 ? Integer.MIN_VALUE : width;
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so a width of 0 loads the image
        // at its full width.
        int targetHeight = height <= 0 ? Integer.MIN_VALUE : height;

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>(targetWidth, targetHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // With a null listener the decoded bitmap is simply dropped.
                        if (loadListener != null) {
                            loadListener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (loadListener != null) {
                            // The failure is reported as a new Exception carrying only the uri;
                            // Glide's cause is not passed on.
                            loadListener.onLoadFailed(new Exception("image load failed: " + uri));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String url, int width, int height) {
        // get() blocks the calling thread until decoding ends, and Glide rejects this call on the
        // main thread. submit() with no size loads the original size, so width and height are not
        // used.
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached after an execution failure or an interruption, so the caller sees null either
        // way.
        return null;
    }
}
