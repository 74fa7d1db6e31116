// Stand-in for EasySwipeMenuLayout (com.github.anzaizai:EasySwipeMenuLayout, not served): a row
// whose content slides sideways to reveal a menu. The content, left-menu and right-menu children
// are named by the app:contentView / app:leftMenuView / app:rightMenuView attributes; without them
// the first child is the content and the second the right menu. Swiping left opens the right menu
// (setCanLeftSwipe), swiping right opens the left menu (setCanRightSwipe); it snaps open or shut.
package com.guanaj.easyswipemenulibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Each row keeps its own open state; the library's layout also remembers the last opened row in a
 * shared static and closes it when another row is touched.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int contentId;
    private int leftMenuId;
    private int rightMenuId;
    private View contentView;
    private View leftView;
    private View rightView;
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    /** Content offset: negative shows the right menu, positive the left menu. */
    private int offset;
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            contentId = attrs.getAttributeResourceValue(APP_NS, "contentView", 0);
            leftMenuId = attrs.getAttributeResourceValue(APP_NS, "leftMenuView", 0);
            rightMenuId = attrs.getAttributeResourceValue(APP_NS, "rightMenuView", 0);
            canLeftSwipe = attrs.getAttributeBooleanValue(APP_NS, "canLeftSwipe", true);
            canRightSwipe = attrs.getAttributeBooleanValue(APP_NS, "canRightSwipe", true);
        }
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
    }

    private void findChildren() {
        contentView = null;
        leftView = null;
        rightView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id != NO_ID && id == contentId) contentView = child;
            else if (id != NO_ID && id == leftMenuId) leftView = child;
            else if (id != NO_ID && id == rightMenuId) rightView = child;
        }
        if (contentView == null && getChildCount() > 0) contentView = getChildAt(0);
        if (rightView == null && leftView == null && getChildCount() > 1) rightView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, child == contentView ? widthMeasureSpec
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            if (child == contentView) width = child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Menus take the row's height.
        int exact = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (View menu : new View[]{leftView, rightView}) {
            if (menu != null && menu.getVisibility() != GONE) {
                menu.measure(MeasureSpec.makeMeasureSpec(menu.getMeasuredWidth(), MeasureSpec.EXACTLY), exact);
            }
        }
        if (contentView != null) {
            contentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), exact);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        if (contentView != null) contentView.layout(offset, 0, offset + w, h);
        if (leftView != null) leftView.layout(offset - leftView.getMeasuredWidth(), 0, offset, h);
        if (rightView != null) rightView.layout(offset + w, 0, offset + w + rightView.getMeasuredWidth(), h);
    }

    private int minOffset() {
        return canLeftSwipe && rightView != null ? -rightView.getMeasuredWidth() : 0;
    }

    private int maxOffset() {
        return canRightSwipe && leftView != null ? leftView.getMeasuredWidth() : 0;
    }

    private void setOffset(int value) {
        offset = Math.max(minOffset(), Math.min(maxOffset(), value));
        requestLayout();
    }

    private void settle() {
        int target = 0;
        if (offset < minOffset() / 2) target = minOffset();
        else if (offset > maxOffset() / 2) target = maxOffset();
        ValueAnimator animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(offset + Math.round(ev.getX() - lastX));
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
