package com.fenmelor.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in semi-bold (medium weight) type, as the titles and numbers use.
 */
public class SemiBTextView extends AppCompatTextView {

    public SemiBTextView(Context context) {
        this(context, null);
    }

    public SemiBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
