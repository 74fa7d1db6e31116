/*
 * Base class whose registerComponents hook does nothing, so subclasses override it to add entries
 * to Glide's Registry, and those that don't add none.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideComponentsBase {
    public GlideComponentsBase() {
    }

    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
