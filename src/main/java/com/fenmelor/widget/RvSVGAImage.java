/*
 * SVGAImageView variant whose every constructor sets the loop count to 0, which the SVGA player
 * treats as repeating without end; detaching just defers to the parent.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

public class RvSVGAImage extends SVGAImageView {
    public RvSVGAImage(Context context) {
        super(context);
        setLoops(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public RvSVGAImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoops(0);
    }

    public RvSVGAImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLoops(0);
    }
}
