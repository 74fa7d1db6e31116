package com.lee.module_base.view.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The expandable text view as used in feeds, posts and their quotes (see ExpandableTextView).
 */
public class ExpandableTextView2 extends ExpandableTextView {

    public ExpandableTextView2(Context context) {
        super(context);
    }

    public ExpandableTextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
