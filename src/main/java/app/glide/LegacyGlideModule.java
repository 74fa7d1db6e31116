/*
 * Deprecated callback contract with two hooks: one receives the Glide Registry to register
 * components, the other receives the GlideBuilder to set options on it.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/** @deprecated */
@Deprecated
public interface LegacyGlideModule {
    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);

    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
