// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.listener.OnRefreshListener):
// a 2.x OnRefreshListener whose callback receives the 1.x RefreshLayout type.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh(RefreshLayout.of(refreshLayout));
    }
}
