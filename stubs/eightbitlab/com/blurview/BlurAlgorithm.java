// Stand-in for BlurView (com.github.Dimezis:BlurView 2.x, not served): BlurAlgorithm, blurs a
// bitmap snapshot.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {

    /** Blurs `bitmap` with `blurRadius` (pixels of the snapshot) and returns the result. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
