/*
 * Wraps a GifDrawable as a Glide resource: its size comes from the drawable, the first frame is
 * prepared before use, and recycling stops the animation before freeing frames.
 */
package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }
}
