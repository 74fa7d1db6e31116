/*
 * Supplies a Glide GIF decoder with frame bitmaps from a BitmapPool and with scratch byte and int
 * arrays from an optional ArrayPool, taking them back on release. With no ArrayPool, arrays are
 * newly allocated and released ones are simply dropped.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapArrayPoolAdapter implements GifDecoder.BitmapProvider {

    private final BitmapPool bitmapPool;
    @Nullable
    private final ArrayPool arrayPool;

    public BitmapArrayPoolAdapter(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        // A pooled array can be longer than size, so its length is not a reliable count.
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }

    @Override
    @NonNull
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        // getDirty does not clear a reused bitmap, so it may still hold old pixels.
        return bitmapPool.getDirty(width, height, config);
    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }

    @Override
    public void release(@NonNull int[] bytes) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }
}
