// Stand-in for ToggleButton (com.zcw:togglebutton-library, not served): an on/off switch drawn as a
// rounded track with a round knob; a tap flips it and tells OnToggleChanged (setChecked does not).
package com.zcw.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(View view, boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int onColor = 0xFF4EBB7F;
    private int offBorderColor = 0xFFDADBDA;
    private int offColor = 0xFFFFFFFF;
    private int spotColor = 0xFFFFFFFF;
    private boolean toggleOn;
    /** 0 = off position, 1 = on position. */
    private float position;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are passed to the parent but not read here, so the colors always stay at the
     * defaults below; the library reads its own attributes (on, off, border and knob colors,
     * border width, animation, starting state) from XML.
     */
    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /** Sets the state without telling the listener. */
    public void setChecked(boolean checked) {
        toggleOn = checked;
        position = checked ? 1f : 0f;
        invalidate();
    }

    public void toggle() {
        toggleOn = !toggleOn;
        ValueAnimator animator = ValueAnimator.ofFloat(position, toggleOn ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            position = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        if (listener != null) {
            listener.onToggle(this, toggleOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    private static int blend(int from, int to, float t) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * t);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * t);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * t);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * t);
        return a << 24 | r << 16 | g << 8 | b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float radius = h / 2f;
        float border = Math.max(1f, h / 15f);
        rect.set(0, 0, w, h);
        paint.setColor(blend(offBorderColor, onColor, position));
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inner = (1f - position);
        if (inner > 0f) {
            rect.set(border + (w / 2f - border) * (1 - inner), border + (h / 2f - border) * (1 - inner),
                    w - border - (w / 2f - border) * (1 - inner), h - border - (h / 2f - border) * (1 - inner));
            paint.setColor(offColor);
            canvas.drawRoundRect(rect, rect.height() / 2f, rect.height() / 2f, paint);
        }
        float cx = radius + (w - 2 * radius) * position;
        paint.setColor(spotColor);
        canvas.drawCircle(cx, radius, radius - border, paint);
    }
}
