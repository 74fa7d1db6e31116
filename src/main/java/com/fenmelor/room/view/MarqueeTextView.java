/*
 * Text view that always reports itself focused, so marquee ellipsizing keeps scrolling without the
 * view holding real input focus.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView runs its marquee only while focused or selected.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
