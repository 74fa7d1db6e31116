/*
 * A ViewPager that claims horizontal drags from its children while there is a page in the drag
 * direction. It compares each move with the x position of the last down event and returns true to
 * intercept. At the first or last page, the decision goes back to the default logic, so the inner
 * views can still get the gesture.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.view.RtlViewPager;

public class FamilyRtlViewPager extends RtlViewPager {

    /**
     * The x position of the last ACTION_DOWN. It is updated only on down, so dx is the total
     * distance from the touch start.
     */
    int mLastX;
    public FamilyRtlViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.iTag("mydata", "onInterceptTouchEvent");
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a down at x=100 followed by a move to x=130 gives dx=30. That is a
                // rightward drag, and it is intercepted if the current item is above 0.
                int dx = (int) (ev.getX() - mLastX);
                if (dx > 0 && getCurrentItem() > 0) {
                    //向右滑动 并且不是第一页 拦截滑动事件交给viewpager自己处理
                    LogUtils.iTag("mydata", "拦截右滑");
                    return true;
                } else if (dx<0&&getAdapter()!=null&&getCurrentItem()<getAdapter().getCount()-1){
                    //向左滑动 并且不是最后一页 拦截滑动事件交给viewpager自己处理
                    LogUtils.iTag("mydata", "拦截左滑");
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    public FamilyRtlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
