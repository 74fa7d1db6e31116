package com.lee.module_base.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item child click listener that drops a second click arriving within 500 ms of the previous one.
 */
public abstract class BaseNoDoubleChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL && now >= lastClickTime) return;
        lastClickTime = now;
        onItemChildClickDouble(adapter, view, position);
    }

    public abstract void onItemChildClickDouble(BaseQuickAdapter adapter, View view, int position);
}
