/*
 * Draws a head pendant hanging on a line from the top centre of the view, in one of three modes
 * set by setState. onDraw computes bounds, the placeholder scaling and the pendant matrix lazily
 * and caches them in fields. reset clears them whenever the pendant or state changes, so the next
 * draw rebuilds them from the current view size and bitmap. In swing mode, a repeating animator
 * moves the bounds and matrix along an arc and requests redraws. Every draw reports the current
 * bounds to an optional listener.
 */
package com.fenmelor.user.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenmelor.R;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.base.glide.ImageLoad;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.CrashAnalyticsUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;

/**
 * 头像挂件控件
 */
public class PendantView extends View {


    /**
     * Set from the view size on the first draw after a reset: centerX is the left edge of the
     * centred item box, and swingRadius is the line length, which is the view height minus the
     * item height.
     */
    private int baseY, centerX, swingRadius;
    private int pendantSize;//挂件大小
    /**
     * Factors that stretch the pendant bitmap to exactly itemWidth by itemHeight; they are
     * recomputed for each new bitmap.
     */
    private float scaleX, scaleY;
    private int itemWidth, itemHeight;//控件宽度与高度
    private Paint paint;
    /**
     * Created lazily in onDraw for swing mode and cancelled by reset and on detach, so at most one
     * runs at a time.
     */
    private ValueAnimator animator;

    private Bitmap pendantBitmap;//挂件
    private Bitmap defaultBitmap;//占位图

    /**
     * This RectF is also the object passed to the listener, and its fields are overwritten in
     * place while swinging.
     */
    private RectF bounds;//挂件位置区域
    private Matrix matrix;//挂件缩放位移

    private int state = 1;//状态 1:无动画 2: 摆动 3：固定挂件
    private OnBoundsChangedListener listener;
    private int strokeWidth;//画笔宽度
    private int borderColor;//画笔颜色

    /**
     * Clearing bounds and matrix makes the next onDraw rebuild them for the current size and
     * bitmap; the animator is cancelled so swing mode starts fresh.
     */
    private void reset() {
        bounds = null;
        matrix = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void drawStatic(Canvas canvas) {
        paint.setColor(borderColor);
        // Paints a disc in the line colour with half the box width as its radius, centred in the
        // item box.
        canvas.drawCircle((bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2, bounds.width() / 2, paint);
        int center = getWidth() / 2;
        // x is the midpoint between the view centre and the box centre; since the box is
        // horizontally centred, both are equal. For example, width 200 gives x 100, then subtracts
        // half of pendantSize to centre the placeholder.
        int x = center + (int) ((bounds.left + bounds.right) / 2);
        x /= 2;
        int y = (int) ((bounds.top + bounds.bottom) / 2 - pendantSize / 2);
        x -= pendantSize / 2;
        if (listener != null) listener.onBoundsChanged(bounds);
        canvas.drawBitmap(defaultBitmap, x, y, paint);
    }

    private void drawLine(Canvas canvas, RectF rect) {
        int center = getWidth() / 2;
        int x = (int) ((rect.left + rect.right) / 2);
        // The line runs from the top-centre anchor to the centre of the given box, so it follows
        // the box as it moves.
        int y = (int) ((rect.top + rect.height() / 2));
        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(center, 0, x, y, paint);
    }

    private void drawAnimated(Canvas canvas) {
        if (pendantBitmap != null) {
            // The listener is notified only when a pendant bitmap exists, immediately before it is
            // drawn with the current matrix.
            if (listener != null) listener.onBoundsChanged(bounds);
            canvas.drawBitmap(pendantBitmap, matrix, paint);
        }
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //默认控件长宽35DP
        itemWidth = itemHeight = ScreenUtil.dp2px(35.0f);
        //线颜色
        borderColor = Color.parseColor("#D9AEAEAE");
        //默认挂件
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.placeholder_head_pendant);
        //默认挂件的长宽
        pendantSize = ScreenUtil.dp2px(10.0f);

        Bitmap bitmap = Bitmap.createBitmap(itemWidth, itemHeight, Bitmap.Config.RGB_565);
        strokeWidth = ScreenUtil.dp2px(1.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Exceptions from the base draw are reported with the view id instead of being thrown,
            // and drawing continues.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            CrashAnalyticsUtils.reportException(e, getClass(), "id:" + getId());
        }
        // Nothing is drawn until the placeholder has been decoded and while it is still usable.
        if (defaultBitmap == null || defaultBitmap.isRecycled()) return;
        // Default bounds form an itemWidth by itemHeight box, centred horizontally, whose bottom
        // edge is at getHeight(). After reset this runs again and rescales the placeholder to a
        // pendantSize square.
        if (bounds == null) {
            //初始化默认位置
            bounds = new RectF((getWidth() - itemWidth) / 2,
                    getHeight() - itemHeight,
                    (getWidth() + itemWidth) / 2,
                    getHeight());
            //默认头像挂件尺寸
            Matrix matrix = new Matrix();
            float ratioW = pendantSize * 1.0f / defaultBitmap.getWidth();
            float ratioH = pendantSize * 1.0f / defaultBitmap.getHeight();
            matrix.setScale(ratioW, ratioH);
            defaultBitmap = Bitmap.createBitmap(defaultBitmap, 0, 0, defaultBitmap.getWidth(), defaultBitmap.getHeight(), matrix, false);
        }
        // Until a pendant bitmap is set, onDraw stops here, so even mode 1 draws no line or
        // placeholder before setPendant succeeds.
        if (pendantBitmap == null || pendantBitmap.isRecycled()) return;
        if (matrix == null && pendantBitmap != null) {
            matrix = new Matrix();
            scaleX = itemWidth * 1.0f / pendantBitmap.getWidth();
            scaleY = itemHeight * 1.0f / pendantBitmap.getHeight();

            centerX = (getWidth() - itemWidth) / 2;
            baseY = getHeight() - itemHeight;
            matrix.setTranslate(centerX, baseY);
            // Example: a view 100px tall with a 35px item gives a radius of 65px, so at angle 0
            // the box sits at y 65, which is its default top.
            swingRadius = getHeight() - itemHeight;
        }
        // Mode 1 draws the line, the disc and the scaled placeholder at the default box; any state
        // other than 1, 2 or 3 draws nothing here.
        if (state == 1) {

            drawLine(canvas, bounds);
            drawStatic(canvas);

        } else if (state == 2) {//摆动动画
            if (pendantBitmap == null) return;
            if (animator == null) {
                //动画
                animator = ValueAnimator.ofInt(0, -30, 30);
                animator.setDuration(3000);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        // Places the box on an arc around the anchor: at 30 degrees with radius
                        // 65, x is centerX + 32 and y is 56, after truncation to int.
                        int x = (int) (centerX + swingRadius * Math.sin(Math.toRadians(value)));
                        int y = (int) (swingRadius * Math.cos(Math.toRadians(value)));
                        matrix.setTranslate(x, y);

                        // preScale makes the bitmap scale first and the translation apply
                        // afterwards, so the pendant is resized before being moved to x and y.
                        matrix.preScale(scaleX, scaleY);

                        bounds.left = x;
                        bounds.right = bounds.left + itemWidth;
                        bounds.top = y;
                        bounds.bottom = bounds.top + itemHeight;
                        // Each animation step only updates the matrix and bounds; the actual
                        // painting happens in the onDraw this triggers.
                        postInvalidate();
                    }
                });
                animator.start();
            }
            drawLine(canvas, bounds);
            drawAnimated(canvas);
        } else if (state == 3) {//固定挂件头像
            if (pendantBitmap == null) return;
            // Mode 3 uses the angle-0 pose, which is recomputed on every draw: x is centerX and y
            // is swingRadius.
            int x = (int) (centerX + swingRadius * Math.sin(Math.toRadians(0)));
            int y = (int) (swingRadius * Math.cos(Math.toRadians(0)));
            matrix.setTranslate(x, y);

            matrix.preScale(scaleX, scaleY);

            bounds.left = x;
            bounds.right = bounds.left + itemWidth;
            bounds.top = y;
            bounds.bottom = bounds.top + itemHeight;
            drawLine(canvas, bounds);
            drawAnimated(canvas);

        }
    }


    public PendantView(Context context) {
        super(context);
        init();
    }

    public PendantView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PendantView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(OnBoundsChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A null bitmap is ignored and keeps the current pendant; otherwise cached geometry is cleared
     * so the scale matches the new bitmap size.
     */
    public void setPendant(Bitmap bitmap) {
        if (bitmap == null) return;
        reset();
        pendantBitmap = bitmap;
        invalidate();
    }

    public void setPendant(ProfilePendantItemBean bean) {


        // The image is fetched asynchronously and applied through setPendant(Bitmap) on success; a
        // failed download leaves the view unchanged.
        ImageUtil.downloadImage(getContext(), UrlManager.getRealHeadPath(bean.getImage()), new ImageLoad.OnDownloadOkListener() {
            @Override
            public void onResultOk(Bitmap bitmap) {
                setPendant(bitmap);
            }

            @Override
            public void onResultError() {

            }
        });
    }

    /**
     * Accepts 1, 2 or 3; changing the state stops any swing and rebuilds the geometry on the next
     * draw.
     */
    public void setState(int state) {
        this.state = state;
        reset();
        invalidate();
    }



    public interface OnBoundsChangedListener {
        /**
         * Called on every draw that paints the pendant or placeholder, with the view's own mutable
         * bounds object.
         */
        void onBoundsChanged(RectF bounds);
    }
}
