/*
 * Draws a view into a full-size ARGB bitmap and writes it as a PNG file named with the current
 * milliseconds under the SaveImageUtils save path. It then asks SaveImageUtils to refresh the
 * album with that path. A missing or unmeasured view, or a failed write, ends in a failure toast.
 */
package com.fenmelor.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenmelor.room.R;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves what a view shows (a rank poster) as a PNG in the pictures folder and adds it to the
 * gallery.
 */
public final class ScreenshotSaver {

    private ScreenshotSaver() {
    }

    public static void captureAndSave(View view, Activity activity) {
        // A zero width or height would make createBitmap throw, so such views are refused before
        // anything is allocated.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.showShort(R.string.text_save_failed);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(SaveImageUtils.getSavePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            SaveImageUtils.refreshAlbum(file.getAbsolutePath());
        } catch (Exception e) {
            LogUtils.e("ScreenshotSaver", "save failed: " + e.getMessage());
            ToastUtils.showShort(R.string.text_save_failed);
        } finally {
            // Runs after both success and failure, releasing the bitmap's pixels once the file
            // write is over.
            bitmap.recycle();
        }
    }
}
