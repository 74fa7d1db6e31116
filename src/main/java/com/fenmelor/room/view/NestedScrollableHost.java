package com.fenmelor.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Layout to wrap a scrollable component inside a ViewPager2, for pages of ViewPager2 that have
 * nested scrollable elements scrolling in the same direction as ViewPager2. The scrollable element
 * needs to be the immediate and only child of this host layout.
 */
public class NestedScrollableHost extends FrameLayout {
    //滑动的最小距离
    private int touchSlop = 0;
    /**
     * Touch-down position; move distances are measured from here.
     */
    private float initialX = 0.0f;
    private float initialY = 0.0f;
    private ViewPager2 parentViewPager;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Finds the nearest ViewPager2 ancestor once, on the first pre-draw when the hierarchy is
        // attached, then removes itself. Returning false cancels that one draw pass. With no
        // ViewPager2 ancestor, parentViewPager stays null and the host never interferes.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewParent res;
                for (res = getParent(); res != null && !(res instanceof ViewPager2); res = res.getParent()) {

                }
                parentViewPager = (ViewPager2) res;
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only changes whether parents may intercept. The host itself always returns the default
        // result.
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The sign is reversed because a finger moving by +delta scrolls content toward -delta.
     * Orientation 0 is horizontal and 1 is vertical, as in ViewPager2. A child at index 0 must
     * exist.
     */
    private boolean canChildScroll(int orientation, float delta) {
        int direction = (int) -delta;
        View child = getChildAt(0);
        if (orientation == 0) {
            return child.canScrollHorizontally(direction);
        } else if (orientation == 1) {
            return child.canScrollVertically(direction);
        } else {
            throw new IllegalArgumentException();
        }
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        if (parentViewPager == null) {
            return;
        }
        int orientation = parentViewPager.getOrientation();
        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            // On touch-down the gesture is claimed for the child until the move shows its
            // direction.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;
            boolean isVpHorizontal = orientation == 0;
            // Movement along the pager axis is halved. Example with a horizontal pager, dx = 30
            // and dy = 20: scaledDx = 15 and scaledDy = 20, so the gesture counts as perpendicular
            // and the pager may take it. A parallel drag needs |dx| at least 2|dy| and more than
            // twice touchSlop.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1.0f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0f : 0.5f);
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    float delta = isVpHorizontal ? dx : dy;
                    if (canChildScroll(orientation, delta)) {
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }
}
