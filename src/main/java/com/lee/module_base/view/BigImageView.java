/*
 * Shows a drawable through an image matrix built from two parts: baseMatrix fits and centres the
 * image in the padded area, and suppMatrix holds the user's zoom and pan on top of it. Pinch, drag
 * and double-tap gestures change only suppMatrix, and each one then calls applyMatrix. applyMatrix
 * multiplies the two into drawMatrix, shifts suppMatrix so the image stays in bounds, and hands
 * the result to the ImageView. A new drawable or a change of frame rebuilds baseMatrix and drops
 * the zoom, and touches feed both gesture detectors.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen picture view: the image is fitted and centred, can be zoomed with two fingers (up
 * to 4x) or a double tap, and dragged while zoomed. Single taps and long presses still reach the
 * view's click listeners.
 */
public class BigImageView extends AppCompatImageView {

    /**
     * Zoom limits are measured on suppMatrix alone, so 1 is the fitted size and 4 means four times
     * the fitted size, not four times the bitmap's pixels.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fit-and-centre transform from the drawable's intrinsic size to the padded content area; only
     * resetMatrix rebuilds it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after baseMatrix; its x scale is what getScale reports.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused product of base then supp that is actually drawn, so gesture events do not allocate a
     * new matrix.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls super directly because the override below ignores every scale type; MATRIX is what
        // makes setImageMatrix take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the resulting zoom to 1..4 and turns it back into a relative factor; e.g.
                // at scale 3.5 a pinch factor of 1.5 would give 5.25, which is clamped to 4, so
                // the applied factor is 4 / 3.5 ≈ 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning happens only when zoomed in and not during a pinch; returning false
                // leaves the scroll unused.
                if (getScale() <= 1f || scaleDetector.isInProgress()) return false;
                // The distances are the last position minus the new one, so they are negated to
                // move the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap has been ruled out, so a double tap that zooms does
                // not also trigger the click listener.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggle: any zoom above 1 returns to the fitted view; otherwise the image zooms
                // 2x around the tap point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view always lays the image out itself.
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the ImageView constructor before this class's fields exist.
        if (suppMatrix != null) resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of position or size refits the image, so a relayout with the same
        // frame keeps the user's zoom.
        if (changed) resetMatrix();
        return changed;
    }

    /**
     * Reads only the x scale, which stands for the zoom because every scale applied here is
     * uniform. A new array is allocated on each call.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the image into the view, centred, and drops any zoom.
     */
    private void resetMatrix() {
        Drawable d = getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        // Content area inside the padding; before the first layout it is not positive, so the
        // identity matrix is used until setFrame calls this again.
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // A drawable without a positive intrinsic size cannot be fitted, so it is drawn with the
        // identity matrix and any zoom is dropped.
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            super.setImageMatrix(baseMatrix);
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + vw, getPaddingTop() + vh);
        // CENTER scales uniformly so the whole image fits; e.g. a 2000x1000 image in a 1000x1000
        // area gets scale 0.5 and a top offset of 250.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /**
     * Keeps the zoomed image inside the view (centred where it is smaller) and shows it.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            int w = getWidth(), h = getHeight();
            // Per axis, an image smaller than the view is centred, and a larger one is pushed back
            // so no gap shows at an edge; e.g. view width 1000 and mapped left 100, right 1600
            // give width 1500 > 1000 with left > 0, so dx = -100.
            if (rect.width() <= w) {
                dx = (w - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < w) {
                dx = w - rect.right;
            }
            if (rect.height() <= h) {
                dy = (h - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < h) {
                dy = h - rect.bottom;
            }
            // The correction is folded into suppMatrix so the next gesture starts from the
            // corrected position; drawMatrix is then rebuilt from it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        super.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no drawable there is nothing to zoom, so ordinary ImageView touch handling applies.
        if (getDrawable() == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Let a parent pager page while the image is not zoomed.
        if (getParent() != null) {
            // The parent may intercept only when the image is not zoomed and a single finger is
            // down; a zoomed drag or a pinch keeps the events here.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Consumes every event so the detectors see whole gestures; clicks come only from the tap
        // callbacks above.
        return true;
    }
}
