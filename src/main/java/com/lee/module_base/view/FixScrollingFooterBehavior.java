/*
 * Scrolling-view behavior that, besides the usual placement below the app bar, sets the child's
 * bottom padding to the bar's total scroll range plus its top. This lets content at the child's
 * bottom stay reachable while the bar is partly collapsed.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;
    private int calculateBottomPadding(AppBarLayout abl) {
        // Example: range 300 gives 300 when expanded (top 0) and 0 when fully collapsed (top
        // -300).
        return abl.getTotalScrollRange() + abl.getTop();
    }
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency passed is kept and used from then on.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean currentlyVisible = super.onDependentViewChanged(parent, child, dependency);
        int newBottomPadding = calculateBottomPadding(appBarLayout);
        boolean shouldSetPadding = newBottomPadding != child.getPaddingBottom();

        if (shouldSetPadding) {
            // 根据appbar 收起的程度，改变 child的padding
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), newBottomPadding);
            child.requestLayout();
        }
        // True tells the coordinator the child changed, whether by offset or by padding.
        return currentlyVisible || shouldSetPadding;
    }

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
