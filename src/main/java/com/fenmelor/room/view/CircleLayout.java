/*
 * Places children evenly on a circle of radius pixels around the center of the padded area.
 * Positions go counterclockwise from the top by 360/count degrees per child, and offset adds a
 * fixed number of degrees to every position. Each child is also rotated by minus its step angle,
 * so with offset 0 its top edge faces away from the center. onMeasure takes the spec sizes as
 * given and measures children with the parent's specs.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenmelor.R;

public class CircleLayout extends ViewGroup {

    private float mDegreeDelta;
    private int offset = 0;
    private float radius;

    public CircleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.CircleLayout);
        // Index 1 is the radius (default 20 px) and index 0 the start offset in degrees (default
        // 0).
        radius = a.getDimension(1, 20);
        offset = a.getInteger(0, 0);
        a.recycle();
    }

    public CircleLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        if (count == 0) {
            return;
        }

        // A single child is laid out as if there were two, which puts it on the circle at the
        // offset angle rather than at the center. The loop then reaches index 1, finds no child
        // and returns.
        if (count == 1) {
            count=2;
        }

        // The step is 360 / count degrees: with 7 children it is about 51.4 degrees.
        mDegreeDelta = 360f / count;

        int l2 = getPaddingLeft();
        int r2 = r - l - getPaddingRight();

        int t2 = getPaddingTop();
        int b2 = b - t - getPaddingBottom();

        if (count < 1) {
            return;
        }

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child == null) {
                return;
            }

            if (child.getVisibility() != GONE) {

                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();


                if (count == 1) {
                    int cl = l2 + (r2 - l2 - cw) / 2;
                    int ct = t2 + (b2 - t2 - ch) / 2;
                    child.setRotation(360-mDegreeDelta*i);
                    child.layout(cl, ct, cl + cw, ct + ch);
                }
                else {
                    child.setRotation(360-mDegreeDelta*i);
                    // The child's center is moved from the area's center by radius times the sine
                    // and cosine of the angle. At 0 degrees it sits radius pixels above the
                    // center; at 90 degrees it sits radius pixels to the left.
                    int cl = (int) (l2 + (r2 - l2 - cw) / 2 - radius * Math.sin(Math.PI * (mDegreeDelta * i + offset) / 180));
                    int ct = (int) (t2 + (b2 - t2 - ch) / 2 - radius * Math.cos(Math.PI * (mDegreeDelta * i + offset) / 180));
                    child.layout(cl, ct, cl + cw, ct + ch);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //child request
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //measure
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //目前只考虑充满的情况 即AT_MOST和UNSPECIFIED暂时当做EXACTLY处理
        setMeasuredDimension(width, height);
    }
}
