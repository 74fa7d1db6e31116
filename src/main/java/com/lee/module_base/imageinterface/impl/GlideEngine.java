/*
 * Implements the image contract with Glide, building each request from a fresh RequestOptions tied
 * to the given Context. Full loads cap the decode size with override, raise the priority to HIGH
 * and fit the image inside the view. Thumbnail loads decode a bitmap at a square size and
 * center-crop it.
 */
package com.lee.module_base.imageinterface.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.lee.module_base.imageinterface.ImageEngine;

/**
 * 基于 Glide 的图片加载实现，限定加载大小
*
*/

public class GlideEngine implements ImageEngine {
    public GlideEngine() {
    }

    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).asGif().load(uri).apply(((RequestOptions)(new RequestOptions()).override(resizeX, resizeY).priority(Priority.HIGH)).fitCenter()).into(imageView);
    }

    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a still bitmap, so a GIF thumbnail does not animate; the placeholder
        // shows until the load completes.
        Glide.with(context).asBitmap().load(uri).apply(((RequestOptions)(new RequestOptions()).override(resize, resize).placeholder(placeholder)).centerCrop()).into(imageView);
    }

    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).apply(((RequestOptions)(new RequestOptions()).override(resizeX, resizeY).priority(Priority.HIGH)).fitCenter()).into(imageView);
    }

    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri).apply(((RequestOptions)(new RequestOptions()).override(resize, resize).placeholder(placeholder)).centerCrop()).into(imageView);
    }

    /**
     * Returns true, matching loadGifImage, which asks Glide for a GIF decode through asGif.
     */
    public boolean supportAnimatedGif() {
        return true;
    }
}
