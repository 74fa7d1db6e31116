/*
 * Adapts a bitmap Transformation to GIFs. transform runs it once on the first frame, stores both
 * the transformation and that result on the drawable so it applies them to later frames, and
 * returns the original resource. Equality, hash and disk cache key all delegate to the wrapped
 * transformation, so two wrappers of equal transformations count as the same.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    private final Transformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(Transformation<Bitmap> transformation) {
        this.bitmapTransformation = Preconditions.checkNotNull(transformation);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = drawable.getFirstFrame();
        Resource<Bitmap> bitmapResource = new BitmapResource(bitmap, bitmapPool);
        Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // A different returned resource means the first-frame wrapper is no longer needed, and
        // recycling it returns the original first frame to the bitmap pool. If the transformation
        // handed back its input, the wrapper is kept.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap transformedBitmap = transformed.get();
        drawable.setFrameTransformation(bitmapTransformation, transformedBitmap);
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        bitmapTransformation.updateDiskCacheKey(digest);
    }
}
