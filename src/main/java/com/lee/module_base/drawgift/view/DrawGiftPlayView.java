/*
 * Plays each queued list in turn, driven by a main-thread Handler. revealStep adds one model to
 * showing per tick and redraws. fadeOut then runs an alpha animation whose end action starts the
 * next list, so current, revealed and playing describe the list in progress. addDrawGifts with
 * clear and onDetachedFromWindow both stop pending work.
 */
package com.lee.module_base.drawgift.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lee.module_base.drawgift.model.DrawGiftModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Plays received graffiti gifts: the gifts of a drawing appear one after another, the finished
 * drawing stays a moment and fades out, then the next queued drawing plays. The listener hears the
 * end of every drawing and the end of the whole queue.
 */
public class DrawGiftPlayView extends View {

    public interface DrawAnimationListener {
        void onAnimationNodeEnd(DrawGiftPlayView animationView);

        void onAnimationAllOver(DrawGiftPlayView animationView);
    }

    /**
     * Delay between revealed gifts. With 20 gifts, the last one appears at 950 ms, the hold starts
     * at 1000 ms, the fade starts at 2500 ms and ends at 2800 ms.
     */
    private static final long STEP_DELAY = 50;
    private static final long HOLD_TIME = 1500;
    private static final long FADE_TIME = 300;

    /**
     * Each entry is a copy of the caller's list.
     */
    private final LinkedList<List<DrawGiftModel>> queue = new LinkedList<>();
    /**
     * The gifts that onDraw draws right now.
     */
    private final List<DrawGiftModel> showing = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DrawAnimationListener listener;
    private List<DrawGiftModel> current;
    /**
     * Number of gifts of current already moved into showing.
     */
    private int revealed;
    /**
     * True from the start of a list until the queue runs empty or is cleared.
     */
    private boolean playing;

    public DrawGiftPlayView(Context context) {
        this(context, null);
    }

    public DrawGiftPlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawGiftPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawAnimationListener(DrawAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Queues a drawing; with clear, what is playing or queued is dropped first.
     */
    public void addDrawGifts(List<DrawGiftModel> gifts, boolean clear) {
        if (clear) {
            // Cancelling the fade also prevents its end action from starting another list, because
            // a ViewPropertyAnimator end action runs only when the animation ends normally.
            handler.removeCallbacksAndMessages(null);
            animate().cancel();
            queue.clear();
            showing.clear();
            current = null;
            playing = false;
            setAlpha(1f);
            invalidate();
        }
        // A null or empty list is not queued, but when the view is idle, playNext still runs and
        // reports onAnimationAllOver.
        if (gifts != null && !gifts.isEmpty()) queue.add(new ArrayList<>(gifts));
        if (!playing) playNext();
    }

    private void playNext() {
        current = queue.poll();
        // An empty queue ends playback and tells the listener once.
        if (current == null) {
            playing = false;
            if (listener != null) listener.onAnimationAllOver(this);
            return;
        }
        playing = true;
        revealed = 0;
        showing.clear();
        // Resets the alpha in case a fade left the view transparent.
        setAlpha(1f);
        setVisibility(VISIBLE);
        handler.post(revealStep);
    }

    private final Runnable revealStep = new Runnable() {
        @Override
        public void run() {
            // A tick still pending after a clear does nothing.
            if (current == null) return;
            if (revealed < current.size()) {
                showing.add(current.get(revealed++));
                invalidate();
                handler.postDelayed(this, STEP_DELAY);
            } else {
                // All gifts are shown, so the drawing holds for HOLD_TIME before fading.
                handler.postDelayed(fadeOut, HOLD_TIME);
            }
        }
    };

    /**
     * When the fade ends, the board is emptied and made opaque again, the end of this drawing is
     * reported, and the next one starts.
     */
    private final Runnable fadeOut = () -> animate().alpha(0f).setDuration(FADE_TIME).withEndAction(() -> {
        showing.clear();
        invalidate();
        setAlpha(1f);
        if (listener != null) listener.onAnimationNodeEnd(DrawGiftPlayView.this);
        playNext();
    }).start();

    @Override
    protected void onDetachedFromWindow() {
        // Stops everything without calling the listener.
        handler.removeCallbacksAndMessages(null);
        animate().cancel();
        queue.clear();
        showing.clear();
        current = null;
        playing = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawGiftModel model : showing) {
            Bitmap bitmap = model.getGiftBitmap();
            // Missing or recycled bitmaps are skipped.
            if (bitmap == null || bitmap.isRecycled()) continue;
            canvas.drawBitmap(bitmap, model.getX() - bitmap.getWidth() / 2f, model.getY() - bitmap.getHeight() / 2f, paint);
        }
    }
}
