/*
 * Turns touch input into DrawGiftModel instances. onTouchEvent records a stroke start on each down
 * and places gifts through addGift while the finger moves; undo works on the recorded starts. The
 * current gift fields set by setCurrentGift are copied into each new model. The listener hears
 * about every placement and removal.
 */
package com.lee.module_base.drawgift.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lee.module_base.drawgift.model.DrawGiftModel;
import com.lee.module_base.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing board of the graffiti gift: dragging a finger lays copies of the current gift along
 * the path, one per gift size of distance. Each touch-down starts a new stroke; the board keeps
 * every placed gift and where each stroke starts.
 */
public class DrawGiftView extends View {

    public interface DrawGiftListener {
        /**
         * A gift was placed or removed; giftId is the gift concerned (null after clearing).
         */
        void onGiftPainted(DrawGiftView view, Long giftId);

        /**
         * The finger went up while drawing is disabled (no gift chosen).
         */
        void onTouchEventUpWhenDrawDisable(DrawGiftView view);
    }

    /**
     * Gifts in placement order; onDraw paints them in this order, so later gifts lie on top.
     */
    private final List<DrawGiftModel> gifts = new ArrayList<>();
    /**
     * Ascending indexes into gifts; the entries of one stroke run from its start up to the next
     * start.
     */
    private final List<Integer> strokeStarts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private DrawGiftListener listener;
    /**
     * Together with a non-null currentBitmap, this decides whether touches draw.
     */
    private boolean drawEnable = true;
    private long currentGiftId;
    private Bitmap currentBitmap;
    private int currentPrice;
    private String currentImage = "";
    /**
     * Position of the last placed gift, the point that spacing is measured from.
     */
    private float lastX;
    private float lastY;
    /**
     * Spacing between gifts along a stroke, 36 dp converted to px.
     */
    private final float giftSize;

    public DrawGiftView(Context context) {
        this(context, null);
    }

    public DrawGiftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        giftSize = ScreenUtil.dp2px(36F);
    }

    public void setOnDrawGiftListener(DrawGiftListener listener) {
        this.listener = listener;
    }

    public void setDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    /**
     * The gift laid down by the next strokes.
     */
    public void setCurrentGift(long giftId, Bitmap bitmap, int price, String image) {
        currentGiftId = giftId;
        currentBitmap = bitmap;
        currentPrice = price;
        currentImage = image == null ? "" : image;
    }

    public List<DrawGiftModel> getAllDrawGiftArray() {
        // Returns a copy, so callers cannot change the board's list.
        return new ArrayList<>(gifts);
    }

    /**
     * Index in getAllDrawGiftArray of the first gift of every stroke.
     */
    public List<Integer> getStrokeFirstPositionArray() {
        return new ArrayList<>(strokeStarts);
    }

    public void removeAll() {
        gifts.clear();
        strokeStarts.clear();
        invalidate();
        // Null gift id signals that everything was removed.
        if (listener != null) listener.onGiftPainted(this, null);
    }

    public void removeLastStroke() {
        if (strokeStarts.isEmpty()) return;
        // For example, with starts [0, 5] and 9 gifts, the start 5 is popped and gifts at indexes
        // 5 to 8 are removed, leaving 5.
        int start = strokeStarts.remove(strokeStarts.size() - 1);
        // The reported id is that of the stroke's first gift, or null if the stroke had no gifts
        // left.
        Long removed = start < gifts.size() ? gifts.get(start).getgiftId() : null;
        while (gifts.size() > start) gifts.remove(gifts.size() - 1);
        invalidate();
        if (listener != null) listener.onGiftPainted(this, removed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With drawing off, every event is consumed and nothing is placed; only an up action is
        // reported.
        if (!drawEnable || currentBitmap == null) {
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onTouchEventUpWhenDrawDisable(this);
            }
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded before the first gift is added, so it equals that gift's index.
                strokeStarts.add(gifts.size());
                addGift(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Fill the path with gifts one gift size apart.
                float dx = x - lastX;
                float dy = y - lastY;
                float startX = lastX;
                float startY = lastY;
                // For example, with giftSize 90 px, moving from (0,0) to (200,0) gives a distance
                // of 200 and 2 steps, placing gifts at x 90 and 180.
                float distance = (float) Math.hypot(dx, dy);
                // The cast rounds down. A distance of 0 gives 0 steps, so the division by distance
                // below never runs.
                int steps = (int) (distance / giftSize);
                for (int i = 1; i <= steps; i++) {
                    addGift(startX + dx * giftSize * i / distance, startY + dy * giftSize * i / distance);
                }
                if (steps > 0) {
                    // Moves the reference back to the last placed gift, 180 in the example, so the
                    // leftover 20 px count toward the next gift; with no step the reference stays
                    // put.
                    lastX = x - dx * (distance - steps * giftSize) / distance;
                    lastY = y - dy * (distance - steps * giftSize) / distance;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A stroke that placed nothing is dropped.
                if (!strokeStarts.isEmpty() && strokeStarts.get(strokeStarts.size() - 1) == gifts.size()) {
                    strokeStarts.remove(strokeStarts.size() - 1);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void addGift(float x, float y) {
        DrawGiftModel model = new DrawGiftModel();
        model.setX(x);
        model.setY(y);
        model.setGiftBitmap(currentBitmap);
        model.setgiftId(currentGiftId);
        model.setGiftImage(currentImage);
        model.setGiftPrice(currentPrice);
        gifts.add(model);
        lastX = x;
        lastY = y;
        invalidate();
        // Called once for every placed gift, with the current gift id.
        if (listener != null) listener.onGiftPainted(this, currentGiftId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawGiftModel model : gifts) {
            Bitmap bitmap = model.getGiftBitmap();
            if (bitmap == null || bitmap.isRecycled()) continue;
            // Each bitmap is drawn centred on its model's point.
            canvas.drawBitmap(bitmap, model.getX() - bitmap.getWidth() / 2f, model.getY() - bitmap.getHeight() / 2f, paint);
        }
    }
}
