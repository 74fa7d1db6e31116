/*
 * Glide bitmap transformation that draws the image mirrored into a pooled bitmap of the same size.
 * equals, hashCode and updateDiskCacheKey all derive from one constant ID, so every instance
 * counts as the same transformation for Glide's memory and disk caches.
 */
package com.lee.module_base.base.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Mirrors an image left to right (turned half a turn about its vertical axis), for pictures that
 * must face the other way in right-to-left layouts.
 */
public class RotateTransformation extends BitmapTransformation {

    private static final String ID = "com.lee.module_base.base.glide.RotateTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null; ARGB_8888 is then used so pool.get gets a valid config.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The result keeps the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, config);
        Matrix matrix = new Matrix();
        // Scaling x by -1 about the centre maps x to width - x: with width 100, a pixel at x=10
        // lands at 90, so the image stays inside the same bounds.
        matrix.setScale(-1f, 1f, width / 2f, height / 2f);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Detaches the canvas from result before it is handed back.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
