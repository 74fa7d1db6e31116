// Stand-in for libpag's PAGImage (com.tencent.tav:libpag), native in the real library. It keeps the
// bitmap or path it was made from.
package org.libpag;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class PAGImage {
    private Bitmap bitmap;
    private final String path;
    private int scaleMode = 2;
    private Matrix matrix = new Matrix();

    private PAGImage(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap, null);
    }

    /**
     * FromPath, FromBytes and FromAssets return null here only for a null argument; data that
     * cannot be decoded still gives an image with no bitmap and size 0, whereas libpag returns
     * null when it cannot decode the source.
     */
    public static PAGImage FromPath(String path) {
        return path == null ? null : new PAGImage(BitmapFactory.decodeFile(path), path);
    }

    public static PAGImage FromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return new PAGImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), null);
    }

    public static PAGImage FromAssets(AssetManager manager, String fileName) {
        return fileName == null ? null : new PAGImage(null, "assets://" + fileName);
    }

    public int width() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int height() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public int scaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int mode) {
        this.scaleMode = mode;
    }

    public Matrix matrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }

    public void release() {
        bitmap = null;
    }
}
