/*
 * Draws a stepped horizontal slider with one tick and label for each entry of a label list and a
 * thumb on the selected index, and lets a finger pick that index. onMeasure fixes the size and
 * endX. onDraw derives the tick spacing from endX and the label count and stores it. onTouchEvent
 * maps the touch x back to an index through that stored spacing, so touches only map correctly
 * after a layout and a draw. The index lives in progress and goes to the ResponseOnTouch listener
 * when the finger lifts.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fenmelor.room.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSeekbar extends View {

    private int downX=0, downY=0, upX=0, upY=0, moveX=0, moveY=0;

    private int width, height;

    private Bitmap tickOn, tickOff, thumb, dot;

    private Canvas canvas;

    private Paint linePaint, textPaint, thumbPaint;

    /**
     * spacing is the number of pixels between ticks; each onDraw writes it and updateProgress
     * reads it. progress is the selected label index, which the constructor sets to 0.
     */
    private int spacing = 0, textSize, progress = 2;

    private int endX;//滑动条的终点X坐标

    private ResponseOnTouch listener;


    /**
     * The constructor replaces these with half the thumb height, and that plus 22 pixels; they
     * lift the thumb above the track and drop the labels below it.
     */
    private int thumbOffset = 38, labelOffset = 60;

    /**
     * colors[0] paints the label text and the filled part of the track, colors[1] the base track
     * line.
     */
    private int colors[] = {Color.BLACK, Color.BLACK};

    private List<String> labels;

    private Bitmap bitmap;


    public CustomSeekbar(Context context) {
        this(context, null);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = 0;

        bitmap = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        canvas.setBitmap(bitmap);

        thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_slide_thumb);
        tickOff = BitmapFactory.decodeResource(getResources(), R.drawable.icon_slide_tick);
        tickOn = BitmapFactory.decodeResource(getResources(), R.drawable.icon_slide_tick);

        dot = BitmapFactory.decodeResource(getResources(), R.drawable.shape_seek_dot);

        thumbOffset = thumb.getHeight() / 2;
        labelOffset = thumbOffset + 22;
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        linePaint = new Paint(Paint.DITHER_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(1 * 5);

        textPaint = new Paint(Paint.DITHER_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        // 文字颜色
        textPaint.setColor(colors[0]);
        thumbPaint = new Paint(Paint.DITHER_FLAG);
        thumbPaint.setAntiAlias(true);
        setLabels(null);
    }

    /**
     * Adding a third of spacing before dividing rounds x up to the next tick once x is within a
     * third of a step. E.g. two labels, endX 1000, ticks 20 wide and a 60-wide thumb give spacing
     * 930; x 600 gives (600+310)/930 = 0 and x 620 gives 1. Past endX minus a quarter of the thumb
     * height, the last label is chosen.
     */
    private void updateProgress(int x, int y) {
        if (x <= (float) (endX - thumbOffset / 2)) {
            progress = (x + spacing / 3) / spacing;
        } else {
            progress = labels.size() - 1;
        }
        invalidate();
    }

    /**
     * A non-null list is kept by reference, not copied; null installs a new two-entry list of "10"
     * and "100". progress keeps its value whatever the new size.
     */
    public void setLabels(List<String> labels) {
        if (labels != null) {
            this.labels = labels;
        } else {
            String[] defaultLabels = {"10", "100"};
            this.labels = new ArrayList<>();
            for (int i = 0; i < defaultLabels.length; i++) {
                this.labels.add(defaultLabels[i]);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track width left after one tick width per label and half a thumb width is split into
        // labels.size() - 1 gaps, so at least two labels are required. The base line runs at a
        // third of the height, from thumbOffset to endX - thumbOffset.
        linePaint.setColor(colors[1]);
        // 计算控件的总长度
        int totalLength = endX - labels.size() * tickOff.getWidth() - thumb.getWidth() / 2;
        // 计算每个标签之间的间距
        int spacing = totalLength / (labels.size() - 1);
        // 将标签间距转换为拖动条上的每个点之间的间距
        this.spacing = spacing;
        // 绘制拖动条
        canvas.drawLine(
                thumbOffset,
                1 * height / 3,
                endX - thumbOffset,
                1 * height / 3,
                linePaint);
        // 绘制标签和刻度
        for (int i = 0; i < labels.size(); i++) {
            // Ticks below progress are drawn as selected, each with a colored segment reaching one
            // spacing past its right edge. Tick i sits at half a thumb width plus i spacings plus
            // i tick widths.
            if (i < progress) {
                // 绘制选中的刻度
                linePaint.setColor(colors[0]);
                canvas.drawLine(thumb.getWidth() / 2 + spacing * i + tickOn.getWidth() * (i + 1),
                        1 * height / 3,
                        thumb.getWidth() / 2 + spacing * i + (i + 1) * tickOn.getWidth() + (spacing),
                        1 * height / 3,
                        linePaint);
                canvas.drawBitmap(tickOn,
                        thumb.getWidth() / 2 + spacing * i + tickOn.getWidth() * i,
                        1 * height / 3 - tickOn.getHeight() / 2,
                        linePaint);
            } else {
                // 绘制未选中的刻度
                linePaint.setAlpha(255);
                // The last unselected tick is pinned near endX instead of being placed by that
                // formula.
                if (i == labels.size() - 1) {
                    canvas.drawBitmap(tickOff,
                            (endX - tickOn.getWidth()) - thumbOffset / 2,
                            1 * height / 3 - tickOff.getHeight() / 2,
                            linePaint);
                } else {
                    canvas.drawBitmap(tickOff,
                            thumb.getWidth() / 2 + spacing * i + tickOn.getWidth() * i,
                            1 * height / 3 - tickOff.getHeight() / 2,
                            linePaint);
                }
            }
            // The first label sits near the start, the last ends short of endX by textSize, and
            // the middle labels start at their tick; each label gets a dot between the track and
            // the text.
            if (i == 0) {
                canvas.drawText(labels.get(i),
                        thumb.getWidth() - 8,
                        1 * height / 3 + labelOffset,
                        textPaint);
                canvas.drawBitmap(dot, thumb.getWidth() / 3,
                        1 * height / 3 + labelOffset / 2 + 2, linePaint);
            } else if (i == labels.size() - 1) {
                canvas.drawText(labels.get(i),
                        (endX - tickOn.getWidth() - thumbOffset / 4) - textSize,
                        1 * height / 3 + labelOffset, textPaint);
                canvas.drawBitmap(dot, (endX - tickOn.getWidth() - thumbOffset / 4) - textSize - dot.getWidth() - 2,
                        1 * height / 3 + labelOffset / 2 + 2, linePaint);
            } else {
                canvas.drawText(labels.get(i),
                        thumb.getWidth() / 2 + spacing * i + tickOn.getWidth() * i,
                        1 * height / 3 + labelOffset,
                        textPaint);
                canvas.drawBitmap(dot,
                        spacing * i + tickOn.getWidth() * i,
                        1 * height / 3 + labelOffset / 2 + 2,
                        linePaint);
            }
        }
        // 绘制拖动按钮
        if (progress == labels.size() - 1) {
            // At the last index the thumb follows the pinned last tick; otherwise it sits at the
            // progress tick, shifted left by a quarter of a thumb width.
            canvas.drawBitmap(thumb,
                    (endX - tickOn.getWidth()) - thumbOffset / 2 - thumb.getWidth() / 2,
                    1 * height / 3 - thumbOffset, thumbPaint);
        } else {
            canvas.drawBitmap(thumb,
                    thumb.getWidth() / 2 + spacing * progress + progress * tickOn.getWidth() - thumb.getWidth() / 4,
                    1 * height / 3 - thumbOffset, thumbPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the offered width minus horizontal padding, and height is always 62dp whatever
        // the height spec says. endX, set last, is the track end that onDraw and updateProgress
        // use.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        MeasureSpec.getSize(widthMeasureSpec);
        // 固定控件高度为 62dp
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getResources().getDisplayMetrics());
        // 设置Bitmap颜色为透明
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAlpha(0);
        // 绘制矩形
        canvas.drawRect(0, 0, width, height, linePaint);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // 设置Bitmap颜色为不透明
        linePaint.setAlpha(255);
        // 计算缩放比例
        Math.max((float) (width / 1080), (float) (height / 1920));
        // 设置控件大小
        setMeasuredDimension(width, height);
        endX = width - thumbOffset / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Down, move and up each reload the thumb bitmap and move the selection to the touched x.
        // Only up reports progress, so setResponseOnTouch must be called before the first finger
        // lift. Returning true keeps the rest of each gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_slide_thumb);
                downX = (int) event.getX();
                downY = (int) event.getY();
                updateProgress(downX, downY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_slide_thumb);
                upX = (int) event.getX();
                upY = (int) event.getY();
                updateProgress(upX, upY);
                listener.onProgressSelected(progress);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_slide_thumb);
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                updateProgress(moveX, moveY);
                break;
            }
        }
        return true;
    }


    public interface ResponseOnTouch {
        void onProgressSelected(int progress);
    }

    /**
     * Stored as given and redrawn; pass a value from 0 to labels.size() - 1, the range onDraw
     * places ticks for.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setResponseOnTouch(ResponseOnTouch progressListener){
        listener = progressListener;
    }

    public ResponseOnTouch getResponseOnTouch() {
        return listener;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getProgress() {
        return progress;
    }
}
