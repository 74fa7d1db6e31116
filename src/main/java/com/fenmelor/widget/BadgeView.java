/*
 * An SVGA image view for badges: every constructor applies the same playback setup, setLoops(0)
 * and setClearsAfterStop(false), right after the superclass constructor, and hideBadge only ever
 * hides the view.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.opensource.svgaplayer.SVGAImageView;

public class BadgeView extends SVGAImageView {
    public BadgeView(Context context) {
        super(context);
        setLoops(0);
        setClearsAfterStop(false);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoops(0);
        setClearsAfterStop(false);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLoops(0);
        setClearsAfterStop(false);
    }

    /**
     * Both arguments are ignored; any call sets the view to GONE.
     */
    public void hideBadge(DressUpBean mountItem, boolean show) {
        setVisibility(View.GONE);
    }
}
