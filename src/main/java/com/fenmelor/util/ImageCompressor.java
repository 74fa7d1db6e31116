/*
 * One instance per process, made on the first call with whichever context comes first, keeps the
 * context whose cache folder receives the output. compress reads only the size, decodes at a
 * power-of-two sample, then scales and rotates through a single matrix, writes the JPEG and
 * returns the original file on any failure.
 */
package com.fenmelor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: the long side is brought down to at most {@link #MAX_SIDE}
 * pixels, the EXIF rotation is applied, and the result is written as a JPEG into the app's cache.
 * When anything goes wrong the original file is returned, so callers can always upload the
 * result.
 */
public final class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static volatile ImageCompressor instance;

    private final Context context;

    private ImageCompressor(Context context) {
        // Keeps the application context when there is one, so the shared instance does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageCompressor getInstance(Context context) {
        // Double-checked locking on a volatile field; contexts passed after the first call are
        // ignored.
        if (instance == null) {
            synchronized (ImageCompressor.class) {
                if (instance == null) instance = new ImageCompressor(context);
            }
        }
        return instance;
    }

    public static ImageCompressor with(Context context) {
        return getInstance(context);
    }

    /** Compressed copy of the file, or the file itself when it cannot be decoded or written. */
    public File compress(File file) {
        if (file == null || !file.exists()) return file;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            // A bounds-only decode fills just the size; zero or negative sizes mean the file could
            // not be read as an image.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file;
            // The sample doubles while the halved long side stays at least MAX_SIDE; for
            // 4000x3000, 4000/2=2000 gives 2, then 4000/4=1000 stops, so it decodes at about
            // 2000x1500.
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            if (bitmap == null) return file;
            // For that 2000x1500 bitmap the scale is 1280/2000=0.64, giving 1280x960; a smaller
            // bitmap gets a scale of 1 or more and is not enlarged.
            float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Matrix matrix = new Matrix();
            if (scale < 1f) matrix.postScale(scale, scale);
            int rotation = readRotation(file);
            if (rotation != 0) matrix.postRotate(rotation);
            if (!matrix.isIdentity()) {
                Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // createBitmap can return the same bitmap, which must not be recycled before it is
                // written.
                if (turned != bitmap) bitmap.recycle();
                bitmap = turned;
            }
            File dir = new File(context.getCacheDir(), "compress");
            if (!dir.exists() && !dir.mkdirs()) return file;
            // The time prefix keeps repeated compressions of files with the same name apart.
            File out = new File(dir, System.currentTimeMillis() + "_" + stripExtension(file.getName()) + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            } finally {
                // The bitmap is recycled even when writing throws.
                bitmap.recycle();
            }
            // An empty output file falls back to the original.
            return out.length() > 0 ? out : file;
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            return file;
        }
    }

    /** Same as {@link #compress(File)}. */
    public File compressToFile(File file) {
        return compress(file);
    }

    private static int readRotation(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Flipped or transposed orientations give 0, so only pure rotations are applied.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        } catch (IOException ignored) {
        }
        return 0;
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
