// Stand-in for BlurView (not served): RenderScriptBlur, the pre-Android-12 algorithm. RenderScript
// is not available on the JVM host, so the blur is done in software (StackBlur).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return StackBlur.blur(bitmap, blurRadius);
    }

    @Override
    public void destroy() {
    }
}
