package com.fenmelor.home.view;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Scaling pager title (see ScaleTransitionPagerTitleView) whose selected title is also bold; used
 * by the gift panel tabs.
 */
public class ScalePagerTitleView extends ScaleTransitionPagerTitleView {

    public ScalePagerTitleView(Context context) {
        super(context);
    }

    public ScalePagerTitleView(Context context, float minScale) {
        super(context, minScale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
