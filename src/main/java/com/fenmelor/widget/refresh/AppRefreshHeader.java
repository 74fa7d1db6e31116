/*
 * Supplies a SmartRefreshLayout pull-to-refresh header built around a LoadingView spinner. The
 * spinner is shown on every drag movement and when the refresh animation starts, and onFinish
 * hides it while keeping its space. The remaining callbacks do nothing.
 */
package com.fenmelor.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.fenmelor.R;
import com.lee.module_base.view.LoadingView;

/**
 * 刷新下拉组件
 */
public class AppRefreshHeader extends FrameLayout implements RefreshHeader {
    
    private LoadingView loadingView;
    
    public AppRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }
    
    public AppRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public AppRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    private void initView(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand. loadingView is looked up in the
        // inflated view, so it must exist in refresh_header.
        View view = mLayoutInflater.inflate(R.layout.refresh_header, this, false);
        addView(view);
        loadingView = view.findViewById(R.id.loadingView);
    }
    
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        //不能null
        return SpinnerStyle.Translate;
    }
    
    @Override
    public void setPrimaryColors(int... colors) {
     
    }
  
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // No state changes anything here. Visibility is driven only by onMoving(), onStartAnimator() and onFinish().
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case Refreshing:
            case ReleaseToRefresh:
                break;
        }
    }
  
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Runs on each offset change, so the spinner is set visible again every time the header
        // moves.
        loadingView.setVisibility(VISIBLE);
    }
  
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        loadingView.setVisibility(VISIBLE);
    }
  
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
  
    }
  
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
  
    }
  
    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    
    }
  
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // INVISIBLE hides the spinner but keeps its layout space, so the header's size does not
        // change; returning 0 asks for no extra delay.
        loadingView.setVisibility(INVISIBLE);
        return 0;
    }
  
    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drags are not supported, so onHorizontalDrag stays empty.
        return false;
    }
  
    @NonNull
    @Override
    public View getView() {
        return this;
    }
    
}
