// Stand-in for BlurView (not served): RenderEffectBlur, the Android 12+ algorithm; blurs the
// snapshot in software (StackBlur) as the render-node path is not available off device.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public class RenderEffectBlur implements BlurAlgorithm {

    public RenderEffectBlur() {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return StackBlur.blur(bitmap, blurRadius);
    }

    @Override
    public void destroy() {
    }
}
