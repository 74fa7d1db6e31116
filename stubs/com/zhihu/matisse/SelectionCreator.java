// Stand-in for Matisse (not served): SelectionCreator, the picker settings; forResult() opens the
// system document picker for the chosen image types (several at once when maxSelectable > 1), and
// the result comes back to the fragment/activity's onActivityResult (read it with
// Matisse.obtainResult). The album UI settings (theme, thumbnail scale, counting, engine) only
// shape Matisse's own screen, which the system picker replaces.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private boolean countable;
    private boolean showSingleMediaType;
    private int orientation = -1;
    private int themeId;
    private float thumbnailScale = 0.5f;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * The orientation is stored here but never used, so the system picker turns freely; Matisse
     * applies it to its own picker screen.
     */
    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes == null || mimeTypes.isEmpty()) {
            intent.setType("image/*");
        } else if (mimeTypes.size() == 1) {
            intent.setType(mimeTypes.iterator().next().toString());
        } else {
            intent.setType("image/*");
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) types[i++] = type.toString();
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        // Only a yes-or-no for multiple picks reaches the system picker, so the user can pick more
        // than maxSelectable; Matisse's own screen stops the selection at that count.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
