// Stand-in for MarqueeView (com.sunfusheng:marqueeview, not served): a ViewFlipper that shows the
// given texts one at a time, each sliding up after the flip interval.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T extends CharSequence> extends ViewFlipper {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final List<T> messages = new ArrayList<>();
    private final int animDuration;
    private final int textColor;
    private final float textSize;
    private final boolean singleLine;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int interval = 3000;
        int duration = 1000;
        // Text color and size stay fixed at white and 14 in this stub. The MarqueeView library
        // reads them from the mvTextColor and mvTextSize attributes, which are never read here.
        int color = 0xFFFFFFFF;
        float size = 14f;
        boolean single = true;
        if (attrs != null) {
            interval = attrs.getAttributeIntValue(APP_NS, "mvInterval", interval);
            duration = attrs.getAttributeIntValue(APP_NS, "mvAnimDuration", duration);
            single = attrs.getAttributeBooleanValue(APP_NS, "mvSingleLine", single);
        }
        setFlipInterval(interval);
        animDuration = duration;
        textColor = color;
        textSize = size;
        singleLine = single;
    }

    /** Shows `messages` in turn, starting over after the last; an empty list shows nothing new. */
    public void startWithList(List<T> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        stopFlipping();
        removeAllViews();
        clearAnimation();
        this.messages.clear();
        this.messages.addAll(messages);
        for (T message : this.messages) {
            TextView textView = new TextView(getContext());
            textView.setText(message);
            textView.setTextColor(textColor);
            textView.setTextSize(textSize);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            textView.setSingleLine(singleLine);
            if (singleLine) {
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (this.messages.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        }
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(animDuration);
        return animation;
    }
}
