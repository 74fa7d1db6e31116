// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the 1.x
// name of the refresh layout API; its members are those of the served 2.x
// com.scwang.smart.refresh.layout.api.RefreshLayout (same names in both versions).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    /**
     * The 1.x view of a 2.x layout handed to a listener. Layouts created from the app are the 1.x
     * SmartRefreshLayout, which already is one.
     */
    static RefreshLayout of(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (layout == null || layout instanceof RefreshLayout) {
            return (RefreshLayout) layout;
        }
        throw new IllegalArgumentException("not a com.scwang.smartrefresh.layout.SmartRefreshLayout: " + layout);
    }
}
