/*
 * Supplies a SmartRefreshLayout load-more footer that shows a LoadingView spinner. The layout
 * drives it through callbacks. onStateChanged shows or hides the spinner by state unless
 * noMoreData is set, setNoMoreData toggles it directly, onStartAnimator shows it and onFinish
 * hides it.
 */
package com.fenmelor.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.fenmelor.R;
import com.lee.module_base.view.LoadingView;

 //刷新下拉加载
public class AppRefreshFooter extends FrameLayout implements RefreshFooter {
    
    private LoadingView loadingView;
    /**
     * While this is true, state changes in onStateChanged() leave loadingView alone. Only setNoMoreData(false) clears it.
     */
    private boolean noMoreData;
    
    public AppRefreshFooter(@NonNull Context context) {
        super(context);
        initView(context);
    }
    
    public AppRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public AppRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    private void initView(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added as this frame's child. loadingView must exist
        // in refresh_footer, or later visibility calls fail.
        View view = mLayoutInflater.inflate(R.layout.refresh_footer, this, false);
        addView(view);
        loadingView = view.findViewById(R.id.loadingView);
    }
    
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        
    }
    
    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
        
    }
    
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        
    }
    
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if(!noMoreData){
            switch (newState) {
                // States not listed here leave the spinner's visibility as it is.
                case ReleaseToLoad:
                    loadingView.setVisibility(GONE);
                    break;
                case LoadReleased:
                case Loading:
                    loadingView.setVisibility(VISIBLE);
                    break;
            }
        }
    }
    
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only when the value changes, so repeated calls with the same value do nothing; true
        // is always returned.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (!noMoreData) {
                loadingView.setVisibility(VISIBLE);
            } else {
                // GONE removes the spinner's space, while onFinish uses INVISIBLE, which keeps it.
                loadingView.setVisibility(GONE);
            }
        }
        return true;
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
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
  
    }
  
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // onStartAnimator() always shows the spinner, even when noMoreData is set.
        loadingView.setVisibility(VISIBLE);
    }
  
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returning 0 asks for no extra delay before the layout completes the finish.
        loadingView.setVisibility(INVISIBLE);
        return 0;
    }
  
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
  
    @NonNull
    @Override
    public View getView() {
        // Returns the frame itself as the view the refresh layout places.
        return this;
    }
}
