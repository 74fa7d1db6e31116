/*
 * Adds nothing to ExpandableTextView: each of its three constructors passes its arguments
 * unchanged to the matching superclass constructor, so any behaviour or styling change belongs in
 * the parent class.
 */
package com.lee.module_base.view.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The expandable text view as used in reply lists (see ExpandableTextView).
 */
public class ExpandableTextView3 extends ExpandableTextView {

    public ExpandableTextView3(Context context) {
        super(context);
    }

    public ExpandableTextView3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
