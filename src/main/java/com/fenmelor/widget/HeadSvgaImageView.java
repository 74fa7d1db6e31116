package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The head pendant over an avatar: an SVGA animation, or a still picture. With delete set (still
 * picture) the view keeps its picture when it leaves the window; otherwise the animation is
 * stopped and released there.
 */
public class HeadSvgaImageView extends SVGAImageView {

    private boolean delete;

    public HeadSvgaImageView(Context context) {
        super(context);
    }

    public HeadSvgaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadSvgaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true: a still picture is shown; false: an SVGA animation is shown.
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!delete && isAnimating()) {
            stopAnimation(getClearsAfterDetached());
        }
        super.onDetachedFromWindow();
    }
}
