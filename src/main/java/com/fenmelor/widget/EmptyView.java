/*
 * Inflates a layout into this RelativeLayout and keeps its tip TextView, whose text and color the
 * two setters change. Every constructor inflates first, and both setters return this so calls can
 * be chained.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ResourceHelper;

public class EmptyView extends RelativeLayout {

    private TextView label;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Must run before setEmptyText or setEmptyTextColor, which use label.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_empty_view, this);
        label = view.findViewById(R.id.txt_tip);
    }

    /**
     * Sets the tip from a string resource right after inflating; setEmptyText resolves it through
     * ResourceHelper.
     */
    public EmptyView(Context context, int textId) {
        super(context);
        initView(context);
        setEmptyText(textId);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyView setEmptyText(int resId) {
        label.setText(ResourceHelper.getString(resId));
        return this;
    }

    /**
     * color is a color value applied directly, not a resource id.
     */
    public EmptyView setEmptyTextColor(int color) {
        label.setTextColor(color);
        return this;
    }
}
