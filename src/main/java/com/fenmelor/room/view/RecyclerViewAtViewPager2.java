/*
 * A RecyclerView that decides, move by move, whether its parent may take over the touch stream, so
 * it can scroll inside a paging parent without the two competing for the gesture. The down event
 * records the start point that every later move is measured from.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {

    private int startX, startY;

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int endX;
        int endY;
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的坐标
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Claims the gesture from the start; the parent only gets it back on a later move
                // that this list cannot scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                endX = (int) ev.getX();
                endY = (int) ev.getY();
                int disX = Math.abs(endX-startX);
                int disY = Math.abs(endY-startY);
                // The axis comes from the whole drag since down: from (300,100) to (200,130) gives
                // disX 100 over disY 30, so the list checks whether it can scroll further with a
                // positive 100; if not, the parent may intercept.
                if (disX>disY){
                    //水平方向滑动，判断是否已经到底部,如果已经到达底部，则允许父view拦截事件；否则不允许拦截，使该recyclerview自己处理触摸事件
                    boolean endOfH = canScrollHorizontally(startX-endX);
                    getParent().requestDisallowInterceptTouchEvent(endOfH);
                }else{
                    //竖直方向滑动，判断是否已经到顶部，如果已经到达顶部，则允许父view拦截事件；否则不允许拦截，使该recyclerview自己处理触摸事件
                    boolean endOfV = canScrollVertically(startY-endY);
                    getParent().requestDisallowInterceptTouchEvent(endOfV);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the claim when the gesture ends so the next gesture starts fresh.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
