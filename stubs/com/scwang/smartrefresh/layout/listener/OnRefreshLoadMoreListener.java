// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener):
// both 1.x callbacks, usable wherever the 2.x OnRefreshLoadMoreListener is taken.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
