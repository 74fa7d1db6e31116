// Stand-in for RollingText (com.yy.mobile.rollingtextview, not served): RollingTextView, a text
// view whose changed characters roll (like an odometer) from the old text to the new one over the
// animation duration, following the char strategy and the added character orders. Texts are
// right-aligned column by column, so "99" -> "100" rolls the units and tens and adds a column.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final List<String> charOrders = new ArrayList<>();
    /**
     * The default here rolls every changed character upward in a single direction. The library's
     * default strategy is Strategy.NormalAnimation().
     */
    private CharOrderStrategy charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP);
    private CharSequence targetText = "";
    /** Per column (right-aligned) the characters it rolls through. */
    private List<List<Character>> columns = new ArrayList<>();
    private float progress = 1f;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int color = 0xFF000000;
        CharSequence text = null;
        if (attrs != null) {
            // Sorted ascending, as obtainStyledAttributes requires.
            int[] wanted = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};
            TypedArray a = context.obtainStyledAttributes(attrs, wanted);
            size = a.getDimension(0, size);
            color = a.getColor(1, color);
            text = a.getText(2);
            a.recycle();
        }
        paint.setTextSize(size);
        paint.setColor(color);
        animator.setDuration(750);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        if (text != null) {
            setText(text, false);
        }
    }

    public void setText(CharSequence text) {
        setText(text, true);
    }

    public void setText(CharSequence text, boolean animate) {
        String from = targetText.toString();
        String to = text == null ? "" : text.toString();
        targetText = to;
        int n = Math.max(from.length(), to.length());
        List<List<Character>> next = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int fi = from.length() - n + i;
            int ti = to.length() - n + i;
            char f = fi >= 0 ? from.charAt(fi) : ' ';
            char t = ti >= 0 ? to.charAt(ti) : ' ';
            List<Character> path;
            if (!animate || f == t) {
                path = new ArrayList<>();
                path.add(t);
            } else {
                List<String> orders = new ArrayList<>(charOrders);
                path = charStrategy.findCharOrder(f == ' ' ? t : f, t, orders);
                if (f == ' ') {
                    path.add(0, ' ');
                }
            }
            next.add(path);
        }
        columns = next;
        animator.cancel();
        requestLayout();
        if (animate) {
            progress = 0f;
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    public CharSequence getText() {
        return targetText;
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        this.charStrategy = strategy;
    }

    public void addCharOrder(CharSequence orderList) {
        charOrders.add(orderList.toString());
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = paint.measureText(targetText.toString());
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        float totalWidth = 0;
        for (List<Character> column : columns) {
            totalWidth += paint.measureText(String.valueOf(column.get(column.size() - 1)));
        }
        float x = Math.max(getPaddingLeft(), (getWidth() - totalWidth) / 2f);
        int sign = charStrategy.direction() == Direction.SCROLL_DOWN ? -1 : 1;
        canvas.save();
        canvas.clipRect(0, getPaddingTop(), getWidth(), getPaddingTop() + lineHeight);
        for (List<Character> column : columns) {
            float pos = progress * (column.size() - 1);
            int index = Math.min((int) pos, column.size() - 1);
            float frac = pos - index;
            String current = String.valueOf(column.get(index));
            canvas.drawText(current, x, baseline - sign * frac * lineHeight, paint);
            if (index + 1 < column.size()) {
                canvas.drawText(String.valueOf(column.get(index + 1)), x,
                        baseline + sign * (1 - frac) * lineHeight, paint);
            }
            x += paint.measureText(String.valueOf(column.get(column.size() - 1)));
        }
        canvas.restore();
    }
}
