/*
 * Contract for loading a Uri into an ImageView. Full images and GIFs are bounded by a resize box,
 * and thumbnails by a square size with a placeholder. supportAnimatedGif reports whether GIFs
 * animate.
 */
package com.lee.module_base.imageinterface;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 图片加载类
*
*/

public interface ImageEngine {

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();
}
