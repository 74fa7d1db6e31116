// Stand-in for Android-PickerView's wheelview (com.contrarywind:wheelview, not served): WheelView,
// a vertical wheel of adapter items. Drag or fling to scroll, it settles on the nearest item and
// reports it to its OnItemSelectedListener; the centre item is drawn in the centre colour between
// two divider lines, with an optional label.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private static final long SELECT_DELAY_MS = 200L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /** Scroll in pixels relative to currentItem; positive moves towards later items. */
    private float scrollOffset;
    private int itemsVisible = 7;
    private float textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private boolean alphaGradient;
    private boolean isOptions;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private int textXOffset;
    private ValueAnimator settle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub ignores the XML attributes in attrs, while the library's WheelView reads its
        // text colours, sizes and gravity from them.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        applyPaints();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelSettle();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float target = scrollOffset - velocityY * 0.25f;
                settleTo(Math.round(target / itemHeight()) * itemHeight(), 400L);
                return true;
            }
        });
    }

    private void applyPaints() {
        paintOuter.setTextSize(textSize);
        paintCenter.setTextSize(textSize * 1.1f);
        paintOuter.setColor(textColorOut);
        paintCenter.setColor(textColorCenter);
        paintDivider.setColor(dividerColor);
        paintDivider.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    private float itemHeight() {
        return Math.max(1f, textSize * lineSpacingMultiplier);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        int count = getItemsCount();
        if (currentItem >= count) currentItem = Math.max(count - 1, 0);
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setCurrentItem(int currentItem) {
        cancelSettle();
        int count = getItemsCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        scrollOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        int index = currentItem + Math.round(scrollOffset / itemHeight());
        if (cyclic) {
            index %= count;
            if (index < 0) index += count;
            return index;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Reports the current item to the listener (posted, as after a scroll settles). */
    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            handler.postDelayed(() -> {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }, SELECT_DELAY_MS);
        }
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Label only beside the centre item (true) or beside every item (false). */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyPaints();
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType == null ? DividerType.FILL : dividerType;
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) visibleCount += 1;
        this.itemsVisible = Math.max(visibleCount, 3);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            // This stub does no range check, while the library's WheelView clamps the multiplier
            // to between 1.0 and 4.0.
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setIsOptions(boolean options) {
        this.isOptions = options;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyPaints();
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyPaints();
        invalidate();
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0f) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            applyPaints();
            requestLayout();
        }
    }

    public final void setTypeface(Typeface font) {
        paintOuter.setTypeface(font);
        paintCenter.setTypeface(font);
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    private String itemText(int index) {
        Object item = adapter == null ? null : adapter.getItem(index);
        String text = item == null ? "" : String.valueOf(item);
        if (label != null && !label.isEmpty() && !centerLabel) {
            text = text + label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(itemHeight() * itemsVisible);
        int height = resolveSize(wanted, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (textSize * 6) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Items are drawn as flat, evenly spaced rows, while the library's WheelView bends them
        // onto a curved drum and scales each row by its angle.
        int count = getItemsCount();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2f, bottom = centerY + h / 2f;
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float w = paintCenter.measureText(count == 0 ? "" : itemText(getCurrentItem())) + textSize;
            left = (getWidth() - w) / 2f;
            right = left + w;
        }
        if (dividerType == DividerType.CIRCLE) {
            paintDivider.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, h / 2f, paintDivider);
        } else {
            canvas.drawLine(left, top, right, top, paintDivider);
            canvas.drawLine(left, bottom, right, bottom, paintDivider);
        }
        if (count == 0) return;
        int step = Math.round(scrollOffset / h);
        float rest = scrollOffset - step * h;
        int half = itemsVisible / 2 + 1;
        float x = getWidth() / 2f + textXOffset;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + step + i;
            if (cyclic) {
                index %= count;
                if (index < 0) index += count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h - rest;
            float distance = Math.abs(y - centerY);
            boolean center = distance < h / 2f;
            Paint paint = center ? paintCenter : paintOuter;
            int alpha = 255;
            if (alphaGradient) {
                alpha = (int) (255 * Math.max(0.2f, 1f - distance / (half * h)));
            }
            paint.setAlpha(alpha);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(itemText(index), x, baseline, paint);
            if (center && centerLabel && label != null && !label.isEmpty()) {
                float textWidth = paint.measureText(itemText(index));
                Paint.Align align = paint.getTextAlign();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, x + textWidth / 2f + textSize * 0.2f, baseline, paint);
                paint.setTextAlign(align);
            }
        }
    }

    private void scrollBy(float dy) {
        int count = getItemsCount();
        if (count == 0) return;
        scrollOffset += dy;
        if (!cyclic) {
            float h = itemHeight();
            float min = -currentItem * h - h / 2f;
            float max = (count - 1 - currentItem) * h + h / 2f;
            scrollOffset = Math.max(min, Math.min(max, scrollOffset));
        }
        invalidate();
    }

    private void cancelSettle() {
        if (settle != null) {
            settle.cancel();
            settle = null;
        }
    }

    private void settleTo(float target, long duration) {
        cancelSettle();
        int count = getItemsCount();
        float h = itemHeight();
        if (!cyclic && count > 0) {
            target = Math.max(-currentItem * h, Math.min((count - 1 - currentItem) * h, target));
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(scrollOffset, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            scrollOffset = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (canceled) return;
                int selected = getCurrentItem();
                currentItem = selected;
                scrollOffset = 0;
                invalidate();
                onItemSelected();
            }
        });
        settle = animator;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && settle == null) {
            float h = itemHeight();
            float target;
            if (Math.abs(scrollOffset) < 1f && action == MotionEvent.ACTION_UP) {
                // A tap on an item above or below the centre scrolls it to the centre.
                target = Math.round((event.getY() - getHeight() / 2f) / h) * h;
            } else {
                target = Math.round(scrollOffset / h) * h;
            }
            settleTo(target, 200L);
        }
        return handled || super.onTouchEvent(event);
    }
}
