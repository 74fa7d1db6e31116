/*
 * Draws a horizontal level bar: a translucent rounded track, a gradient fill whose width animates
 * from zero to a requested fraction, and one icon per level placed along the bar.
 * setNobelLevelBeans supplies the level list. Each onDraw computes every icon's horizontal span
 * and stores its right edge in segmentEnds. setNobleInfo reads those edges to turn a score and a
 * level into a fraction of the width, then calls animateProgress. setNobleInfo therefore does
 * nothing until the view has been drawn at least once with a non-empty list. Width and height are
 * cached in onSizeChanged, and the drawing and progress maths rely on them.
 */
package com.fenmelor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.fenmelor.R;
import com.lee.module_base.api.bean.user.NobelLevelBean;
import com.lee.module_base.api.bean.user.NobleUserBean;
import com.lee.module_base.utils.DecimalUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ScreenUtil;

import java.util.HashMap;
import java.util.List;

public class TickProgress extends View {
    private List<NobelLevelBean> levelBeans;
    /**
     * Current animated value, rising from 0 to the target fraction passed to animateProgress.
     */
    private float animatedFraction;//进度值
    private int strokeColor = Color.parseColor("#a3daff");
    private int height;
    private int width;
    private RectF bounds = new RectF();
    private int maxUpgradeNum = 0;//最大升级值
    RectF segmentRect = new RectF();
    /**
     * Maps a level index to the right-edge x of that level's icon; onDraw fills it and
     * setNobleInfo reads it as Float values.
     */
    private HashMap segmentEnds = new HashMap<>();
    /**
     * Level index passed to animateProgress; when it is above 2, onDraw extends the fill by one
     * gapWidth.
     */
    private int level = 0;//贵族等级角标

    private Paint trackPaint;       // 背景轨道
    private ValueAnimator animator;
    /**
     * Fill width in pixels, recomputed on every animation frame as animatedFraction * width.
     */
    private int progressWidth;
    private Paint progressPaint;    // 进度条Paint（共享）
    private Paint strokePaint;      // 标签图标Paint
    private ValueAnimator.AnimatorUpdateListener updateListener;
    /**
     * Also the fixed measured height of the view, set in onMeasure.
     */
    private int barHeight = ScreenUtil.dp2px(12.0F);
    /**
     * Width of each icon slot, and the step used to space the icons.
     */
    private int gapWidth = ScreenUtil.dp2px(10.0F);//宽gap

    public TickProgress(Context context) {
        this(context, null);
    }

    public TickProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //空白区域画笔-----
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setStrokeWidth(barHeight);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        //进度填充画笔---
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(barHeight);
        progressPaint.setStyle(Paint.Style.FILL);
        //标签图标画笔---
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        // 使用硬件图层
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    private void updateBounds(int measuredWidth, int measuredHeight) {
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = measuredWidth;
        bounds.bottom = measuredHeight;
    }

    /**
     * Clamps progress to [0, 1] and animates from 0 up to it. Every call restarts from zero rather
     * than from the current fill.
     */
    public void animateProgress(float progress, int level) {
        this.level = level;
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }
        // The duration is 200ms per full tenth, with a minimum of 200ms. Example: 0.45 gives delta
        // 4 and 800ms, while 0.05 gives 0, which becomes 1 and 200ms.
        int delta = (int) (progress / 0.1);
        LogUtils.d("delta:" + delta);
        if (0 == delta) {
            delta = 1;
        }

        progressWidth = (int) (width * progress);
        // Cancelling the running animator keeps a single animator writing progressWidth.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator
                .ofFloat(0.f, progress)
                .setDuration(delta * 200L);
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedFraction = (float) animation.getAnimatedValue();
                progressWidth = (int) (animatedFraction * width); // 更新进度宽度
                invalidate();
            }
        };
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制圆角矩形区域
        canvas.drawRoundRect(bounds, height / 2, height / 2, trackPaint);
        //绘制进度
        float v = progressWidth;
        // Higher levels draw the fill one slot further, so it reaches past the icon edge.
        if (level > 2) {
            v += gapWidth;
        }
        RectF progressRect = new RectF(0, 0, v, height);
        //绘制渐变进度条---
        Path fullTrackPath = new Path();
        Path animatedTrackPath = new Path();
        PathMeasure measure = new PathMeasure();
        fullTrackPath.moveTo(0, 0);
        fullTrackPath.lineTo(width, 0);
        measure.setPath(fullTrackPath, false);
        float end = measure.getLength() * animatedFraction;
        measure.getSegment(0, end, animatedTrackPath, true);

        // The gradient runs from half a gap in to the current fill end and repeats beyond it, so
        // the colour cycle stretches as the fill grows.
        LinearGradient gradient = new LinearGradient(gapWidth / 2, gapWidth / 2, progressWidth, height - gapWidth / 2, Color.parseColor("#27a6ff"), Color.parseColor("#099aff"), Shader.TileMode.REPEAT);
        // SRC_IN keeps the gradient only where the track was already drawn, so the fill takes the
        // track's rounded ends. The mode is cleared right after so the icons draw normally.
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//设置颜色混合模式
        progressPaint.setShader(gradient);
        canvas.drawRect(progressRect, progressPaint);
        progressPaint.setXfermode(null);
        //绘制标签---
        if (levelBeans == null || levelBeans.isEmpty()) {
            return;
        }
        int size = levelBeans.size();
        // The last level's upgradeNum is the scale for every share. Example: thresholds 100, 400
        // and 1000 give a share of 0.4 for the middle level.
        maxUpgradeNum = levelBeans.get(levelBeans.size() - 1).getUpgradeNum();
        for (int i = 0; i < size; i++) {
            int upgradeNum = levelBeans.get(i).getUpgradeNum();
            final String s = DecimalUtil.div(String.valueOf(upgradeNum), String.valueOf(maxUpgradeNum), 5, true);
            float share = Float.parseFloat(s);
            float start;
            float segmentEnd;
            // The first two icons sit at fixed slots (0..gap and gap..2·gap), and the last is
            // pinned to the right edge. Middle icons start at share*width plus (i+1) gaps.
            // Example: width 300, gap 30, i=2 and share 0.4 give a start of 120+90=210 and an end
            // of 240.
            if (i == 0) {
                start = 0;
                segmentEnd = gapWidth;
            } else if (i == 1) {
                start = gapWidth;
                segmentEnd = gapWidth * 2;
            } else if (i == (size - 1)) {
                start = width - gapWidth;
                segmentEnd = width;
            } else {
                start = share * width + gapWidth * (i + 1);
                segmentEnd = start + gapWidth;
            }
            segmentEnds.put(i, segmentEnd);
            segmentRect.left = start;  // 标签左边界
            segmentRect.top = 0;
            segmentRect.right = segmentEnd;  // 标签右边界
            segmentRect.bottom = height;
            // The icon bitmap is decoded again on every draw.
            Bitmap srcOut = BitmapFactory.decodeResource(getResources(), getLevelIconRes(i));
            canvas.drawBitmap(srcOut, null, segmentRect, strokePaint);
        }
    }

    /**
     * Maps level indexes 0 to 5 onto six icons; any other index returns a fixed literal resource
     * id.
     */
    private int getLevelIconRes(int level) {
        switch (level) {
            case 0:
                return R.drawable.icon_nl_web_1;
            case 1:
                return R.drawable.icon_nl_web_2;
            case 2:
                return R.drawable.icon_nl_web_3;
            case 3:
                return R.drawable.icon_nl_web_4;
            case 4:
                return R.drawable.icon_nl_web_5;
            case 5:
                return R.drawable.icon_nl_web_6;
            default:
                return 2131231916;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always barHeight, whatever the parent's height spec.
        setMeasuredDimension(widthMeasureSpec, barHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Caches the size and the track bounds that onDraw and animateProgress depend on.
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        updateBounds(w, h);
    }

    public void setNobelLevelBeans(List<NobelLevelBean> nobelLevelBeans) {
        this.levelBeans = nobelLevelBeans;
        // The list must be non-empty, because its last element is read immediately.
        maxUpgradeNum = levelBeans.get(levelBeans.size() - 1).getUpgradeNum();
        invalidate();
    }

    // 用户信息设置时的更新逻辑
    public void setNobleInfo(NobleUserBean bean) {
        // Nothing happens until an onDraw with levels has recorded the icon edges.
        if (!segmentEnds.isEmpty()) {
            int nobleType = bean.getNobleType();
            int score = bean.getScore();
            // 1. 获取当前贵族等级的升级所需分数
            float filledWidth;
            // Below the last level, the fill is the score's share of that level's threshold, times
            // that level's icon edge. Example: score 50, threshold 200 and edge 210 give 0.25 and
            // 52.5px; with width 300 that is 0.175 of the bar. At the last level or above, the bar
            // is full.
            if (nobleType < (levelBeans.size() - 1)) {
                float endPoint = (float) segmentEnds.get(nobleType);
                int upgradeNum = levelBeans.get(nobleType).getUpgradeNum();
                String ratioText = DecimalUtil.div(String.valueOf(score), String.valueOf(upgradeNum), 5, true);
                float ratio = Float.parseFloat(ratioText);//已完成的占比
                filledWidth = Float.parseFloat(DecimalUtil.mul(String.valueOf(ratio), String.valueOf(endPoint), 5));
            } else {
                filledWidth = width;
            }
            // Converts the pixel fill back into a fraction because animateProgress multiplies by
            // width again; nobleType becomes the level that decides whether the fill is extended.
            String res = DecimalUtil.div(String.valueOf(filledWidth), String.valueOf(width), 5, true);
            float resFloat = Float.parseFloat(res);
            animateProgress(resFloat, nobleType);
        }
    }

}
