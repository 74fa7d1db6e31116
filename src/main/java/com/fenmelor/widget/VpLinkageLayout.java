/*
 * Mirrors touches between LinearLayouts. Each event dispatched to this layout is first passed to
 * the linked layout's children through dispatchToLinked, then handled here as usual.
 * dispatchToLinked calls the superclass dispatch directly, so the linked layout does not forward
 * the event back, even when two layouts are linked to each other.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class VpLinkageLayout extends LinearLayout {
    /**
     * The link is one-way; mirroring in both directions needs setOtherLinearLayout called on each
     * layout.
     */
    private VpLinkageLayout linkedLayout; // 绑定的另一个父布局

    public VpLinkageLayout(Context context) {
        super(context);
    }

    public VpLinkageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VpLinkageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public LinearLayout getOtherLinearLayout(){
        return linkedLayout;
    }

    // 绑定另一个联动的LinearLayout
    public void setOtherLinearLayout(VpLinkageLayout linkedLayout) {
        this.linkedLayout = linkedLayout;
    }
    // 父布局拦截触摸事件（可拦截也可不拦截，根据需求）
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    // 父布局处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // ======================== 核心联动逻辑：分发触摸事件到绑定的父布局 ========================
    // 重写dispatchTouchEvent，将触摸事件同步分发到另一个父布局
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 优先分发到绑定的另一个父布局（实现联动）
        if (linkedLayout != null) {
            // The same event is passed with this layout's local coordinates, which the linked
            // layout reads as its own.
            linkedLayout.dispatchToLinked(ev);
        }
        // 本父布局正常分发事件（保持自身功能）
        return super.dispatchTouchEvent(ev);
    }

    // 专门用于接收联动父布局分发的触摸事件
    public void dispatchToLinked(MotionEvent ev) {
        super.dispatchTouchEvent(ev); // 直接调用super，避免循环联动
    }
}
