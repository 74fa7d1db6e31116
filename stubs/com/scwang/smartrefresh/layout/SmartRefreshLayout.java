// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), the class
// the app's layouts and bindings name: it is the served 2.x kernel
// (io.github.scwang90:refresh-layout-kernel, com.scwang.smart.refresh.layout.SmartRefreshLayout)
// under the 1.x name, also typed as the 1.x RefreshLayout so the 1.x listeners receive it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements com.scwang.smartrefresh.layout.api.RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
