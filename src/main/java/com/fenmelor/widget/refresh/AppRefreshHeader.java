package com.fenmelor.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b8.g_2;
import b8.i_2;
import b8.j_2;

import c8.b;
import c8.c_2;

import com.fenmelor.R;
import com.lee.module_base.view.LoadingView;

/**
 * 刷新下拉组件
 */
public class AppRefreshHeader extends FrameLayout implements g_2 {
    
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
        // Inflated detached and then added, so layout params from refresh_header apply within this
        // FrameLayout.
        View view = mLayoutInflater.inflate(R.layout.refresh_header, this, false);
        addView(view);
        loadingView = view.findViewById(R.id.loadingView);
    }
    
    @NonNull
    @Override
    public c_2 getSpinnerStyle() {
        //不能null
        return c_2.d;
    }
    
    @Override
    public void setPrimaryColors(int... colors) {
     
    }
  
    @Override
    public void a(@NonNull j_2 refreshLayout, @NonNull b oldState, @NonNull b newState) {
        // No state changes anything here. Visibility is driven only by j(), e() and d().
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case Refreshing:
            case ReleaseToRefresh:
                break;
        }
    }
  
    @Override
    public void j(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Shows the spinner on every call, whether or not the user is still dragging.
        loadingView.setVisibility(VISIBLE);
    }
  
    @Override
    public void e(@NonNull j_2 refreshLayout, int height, int maxDragHeight) {
        loadingView.setVisibility(VISIBLE);
    }
  
    @Override
    public void f(@NonNull j_2 refreshLayout, int height, int maxDragHeight) {
  
    }
  
    @Override
    public void g(@NonNull i_2 kernel, int height, int maxDragHeight) {
  
    }
  
    @Override
    public void h(float percent, int offset, int height) {
    
    }
  
    @Override
    public int d(@NonNull j_2 refreshLayout, boolean success) {
        // INVISIBLE rather than GONE, so the header keeps its measured height. It returns 0.
        loadingView.setVisibility(INVISIBLE);
        return 0;
    }
  
    @Override
    public boolean i() {
        return false;
    }
  
    @NonNull
    @Override
    public View getView() {
        // Returns the FrameLayout itself as the header view.
        return this;
    }
    
}
