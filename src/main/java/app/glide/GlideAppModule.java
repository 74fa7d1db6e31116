/*
 * Supplies default hooks for a Glide app module: manifest parsing stays on, applyOptions leaves
 * the builder unchanged, and component registration comes from GlideComponentsBase.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideAppModule extends GlideComponentsBase {
    public GlideAppModule() {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }

    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }
}
