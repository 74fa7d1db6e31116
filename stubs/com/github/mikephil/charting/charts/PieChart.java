// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// PieChart. Draws the slices of its PieData (sized by value, coloured from the data set, with the
// slice space), the hole with the centre text, the x labels and/or percent/values on the slices,
// and the legend; animateXY grows it in; dragging rotates it; a tap on a slice highlights it and
// tells OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;

import java.util.List;
import java.util.Locale;

/**
 * Draws a pie from the one data set of its PieData: onDraw recomputes a square oval from the view
 * size, padding, legend room and the y animation phase, sweeps one wedge per entry from
 * rotationAngle in proportion to its absolute value, then draws the hole, slice labels, centre
 * text, legend and description over it. animateXY drives phaseX and phaseY from 0 to 1, dragging
 * changes rotationAngle, and a tap that did not drag maps its angle back to an entry to set or
 * clear the highlight and notify the listener.
 */
public class PieChart extends View {

    private PieData data;
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String centerText;
    private String description = "Description.";
    private float holeRadiusPercent = 50f;
    private boolean drawYValues = true;
    private boolean drawXValues = true;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] highlights;
    private float rotationAngle = 270f;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float lastTouchAngle;
    private boolean dragged;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        holePaint.setColor(Color.WHITE);
        valuePaint.setColor(0xFF333333);   // readable on pale slices and on the hole it may reach
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(13 * density);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(12 * density);
        legendPaint.setTextSize(9 * density);
        legendPaint.setColor(Color.BLACK);
    }

    public void setData(PieData data) {
        this.data = data;
        highlights = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void highlightValues(Highlight[] highs) {
        highlights = highs;
        invalidate();
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    public void setValueTypeface(Typeface t) {
        valuePaint.setTypeface(t);
    }

    public void setCenterTextTypeface(Typeface t) {
        centerTextPaint.setTypeface(t);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    public void setDescription(String desc) {
        description = desc == null ? "" : desc;
        invalidate();
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
    }

    public void setDrawXValues(boolean enabled) {
        drawXValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    /** Grows the slices (x: sweep) and the radius (y) in over the given milliseconds. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f);
        x.setDuration(durationMillisX);
        x.addUpdateListener(a -> {
            phaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f);
        y.setDuration(durationMillisY);
        y.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        x.start();
        y.start();
    }

    private boolean legendOnRight() {
        Legend.LegendPosition p = legend.getPosition();
        return p == Legend.LegendPosition.RIGHT_OF_CHART || p == Legend.LegendPosition.RIGHT_OF_CHART_CENTER;
    }

    private float legendWidth() {
        if (data == null || !legendOnRight()) return 0f;
        float max = 0;
        for (String label : data.getXVals()) max = Math.max(max, legendPaint.measureText(label));
        return max + legendPaint.getTextSize() * 2 + legend.getXEntrySpace() * getResources().getDisplayMetrics().density;
    }

    private void computeOval() {
        float legendW = legendWidth();
        float legendH = (data != null && !legendOnRight() && legend.getPosition() != Legend.LegendPosition.NONE)
                ? legendPaint.getTextSize() * 2 : 0f;
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - legendW;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - legendH;
        float diameter = Math.max(0f, Math.min(w, h)) * 0.9f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float r = diameter / 2f * phaseY;
        oval.set(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            centerTextPaint.setColor(Color.GRAY);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, centerTextPaint);
            centerTextPaint.setColor(Color.BLACK);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getYVals();
        float total = set.getYValueSum();
        computeOval();
        float angle = rotationAngle;
        float space = set.getSliceSpace();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = total <= 0 ? 0 : Math.abs(e.getVal()) / total * 360f * phaseX;
            if (sweep > 0) {
                slicePaint.setColor(set.getColor(i));
                RectF r = oval;
                if (isHighlighted(e.getXIndex())) {
                    float grow = oval.width() * 0.05f;
                    r = new RectF(oval.left - grow, oval.top - grow, oval.right + grow, oval.bottom + grow);
                }
                canvas.drawArc(r, angle + space / 2f, Math.max(0f, sweep - space), true, slicePaint);
            }
            angle += sweep;
        }
        float radius = oval.width() / 2f;
        if (drawHole) {
            canvas.drawCircle(oval.centerX(), oval.centerY(), radius * holeRadiusPercent / 100f, holePaint);
        }
        drawValues(canvas, set, entries, total, radius);
        if (drawCenterText && centerText != null) {
            String[] lines = centerText.split("\n");
            float lineH = centerTextPaint.getTextSize() * 1.2f;
            float y = oval.centerY() - (lines.length - 1) * lineH / 2f + centerTextPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, oval.centerX(), y, centerTextPaint);
                y += lineH;
            }
        }
        drawLegend(canvas, set);
        if (!description.isEmpty()) {
            legendPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 10, getHeight() - getPaddingBottom() - 10,
                    legendPaint);
            legendPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, List<Entry> entries, float total, float radius) {
        if (!drawXValues && !drawYValues) return;
        float labelRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
        float angle = rotationAngle;
        List<String> xVals = data.getXVals();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = total <= 0 ? 0 : Math.abs(e.getVal()) / total * 360f * phaseX;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = (float) (oval.centerX() + labelRadius * Math.cos(mid));
            float y = (float) (oval.centerY() + labelRadius * Math.sin(mid));
            String value = usePercentValues
                    ? String.format(Locale.US, "%.1f %%", total <= 0 ? 0f : Math.abs(e.getVal()) / total * 100f)
                    : String.format(Locale.US, "%.1f", e.getVal());
            int xIndex = e.getXIndex();
            String label = xIndex >= 0 && xIndex < xVals.size() ? xVals.get(xIndex) : "";
            // a slice's words show where its arc has room for them, so small slices don't overprint
            float wide = Math.max(drawYValues ? valuePaint.measureText(value) : 0f, drawXValues ? valuePaint.measureText(label) : 0f);
            if (sweep > 0 && labelRadius * Math.toRadians(sweep) >= wide) {
                if (drawXValues && drawYValues) {
                    canvas.drawText(value, x, y, valuePaint);
                    canvas.drawText(label, x, y + valuePaint.getTextSize(), valuePaint);
                } else if (drawXValues) {
                    canvas.drawText(label, x, y, valuePaint);
                } else {
                    canvas.drawText(value, x, y, valuePaint);
                }
            }
            angle += sweep;
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet set) {
        if (legend.getPosition() == Legend.LegendPosition.NONE) return;
        List<String> xVals = data.getXVals();
        float density = getResources().getDisplayMetrics().density;
        float box = legendPaint.getTextSize();
        float xSpace = legend.getXEntrySpace() * density;
        float ySpace = legend.getYEntrySpace() * density;
        if (legendOnRight()) {
            float x = getWidth() - getPaddingRight() - legendWidth() + xSpace;
            float y = legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER
                    ? getHeight() / 2f - xVals.size() * (box + ySpace) / 2f : getPaddingTop() + box;
            for (int i = 0; i < xVals.size(); i++) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, slicePaint);
                canvas.drawText(xVals.get(i), x + box * 1.5f, y, legendPaint);
                y += box + ySpace;
            }
        } else {
            float x = getPaddingLeft() + xSpace;
            float y = getHeight() - getPaddingBottom() - box / 2f;
            for (int i = 0; i < xVals.size(); i++) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box, x + box, y, slicePaint);
                canvas.drawText(xVals.get(i), x + box * 1.5f, y, legendPaint);
                x += box * 1.5f + legendPaint.measureText(xVals.get(i)) + xSpace;
            }
        }
    }

    private boolean isHighlighted(int xIndex) {
        if (highlights == null) return false;
        for (Highlight h : highlights) {
            if (h != null && h.getXIndex() == xIndex) return true;
        }
        return false;
    }

    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - oval.centerY(), x - oval.centerX()));
        return (float) ((a + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getDataSet() == null) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchAngle = angleOf(x, y);
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled) {
                    float a = angleOf(x, y);
                    float delta = a - lastTouchAngle;
                    if (Math.abs(delta) > 1f) {
                        dragged = true;
                        rotationAngle = (rotationAngle + delta + 360f) % 360f;
                        lastTouchAngle = a;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                    selectAt(x, y);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        float radius = oval.width() / 2f;
        float dist = (float) Math.hypot(x - oval.centerX(), y - oval.centerY());
        float hole = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        Entry hit = null;
        if (dist <= radius && dist >= hole) {
            float touch = (angleOf(x, y) - rotationAngle + 720f) % 360f;
            float total = set.getYValueSum();
            float start = 0;
            for (Entry e : set.getYVals()) {
                float sweep = total <= 0 ? 0 : Math.abs(e.getVal()) / total * 360f;
                if (touch >= start && touch < start + sweep) {
                    hit = e;
                    break;
                }
                start += sweep;
            }
        }
        if (hit == null || isHighlighted(hit.getXIndex())) {
            highlightValues(null);
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            highlightValues(new Highlight[]{new Highlight(hit.getXIndex(), 0)});
            if (selectionListener != null) selectionListener.onValuesSelected(hit, 0);
        }
    }
}
