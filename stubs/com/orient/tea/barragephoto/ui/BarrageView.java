// Stand-in for the barrage view library (com.orient.tea.barragephoto, not served): BarrageView.
// Every `interval` ms it takes the next item from its BarrageAdapter, inflates the item layout,
// binds it and flies it from the right edge to the left across one lane (lanes in the top / centre
// / bottom thirds allowed by the gravity flags), at speed +- wave dp per second. With collision
// detection an item waits until a lane is free. Items repeat `repeat` times (-1 = forever);
// with click on, a tap on an item goes to the adapter's listener.
package com.orient.tea.barragephoto.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.orient.tea.barragephoto.adapter.BarrageAdapter;
import com.orient.tea.barragephoto.model.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageView extends FrameLayout {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL = 7;
    public static final int MODEL_COLLISION_DETECTION = 1;
    public static final int MODEL_RANDOM = 2;

    public static class Options {
        int gravity = GRAVITY_FULL;
        long interval = 500L;
        int speed = 200;
        int waveSpeed = 20;
        int model = MODEL_COLLISION_DETECTION;
        int repeat = 1;
        boolean isClick = true;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.waveSpeed = wave;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean isClick) {
            this.isClick = isClick;
            return this;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<ValueAnimator> running = new ArrayList<>();
    /** Last view sent down each lane. */
    private View[] laneTail = new View[0];
    private Options options = new Options();
    private BarrageAdapter adapter;
    private int roundsShown;
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            if (adapter == null) return;
            if (showNext()) {
                schedule(options.interval);
            }
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOptions(Options options) {
        if (options != null) this.options = options;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(BarrageAdapter adapter) {
        this.adapter = adapter;
        roundsShown = 0;
        adapter.setOnDataAddedListener(() -> schedule(0));
    }

    private void schedule(long delay) {
        if (!ticking) {
            ticking = true;
            handler.postDelayed(tick, delay);
        }
    }

    /** Sends the next item; false when nothing is left to show. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private boolean showNext() {
        if (getWidth() == 0 || getHeight() == 0) {
            // Not laid out yet: try again later.
            return true;
        }
        Object next = adapter.poll();
        if (next == null) {
            roundsShown++;
            if (options.repeat < 0 || roundsShown < options.repeat) {
                adapter.requeueAll();
                next = adapter.poll();
            }
            if (next == null) return false;
        }
        DataSource data = (DataSource) next;
        View view = LayoutInflater.from(getContext()).inflate(adapter.getItemLayout(data), this, false);
        BarrageAdapter.BarrageViewHolder holder = adapter.onCreateViewHolder(view, data.getType());
        adapter.bindHolder(holder, data);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemHeight = Math.max(1, view.getMeasuredHeight());
        int lane = pickLane(itemHeight);
        if (lane < 0) {
            // Every lane is busy: put the item back and wait for the next tick.
            adapter.pushBack(data);
            return true;
        }
        if (options.isClick) {
            view.setOnClickListener(v -> adapter.onItemClick(holder));
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = lane * itemHeight;
        addView(view, lp);
        laneTail[lane] = view;
        fly(view);
        return true;
    }

    private int pickLane(int itemHeight) {
        int lanes = Math.max(1, getHeight() / itemHeight);
        if (laneTail.length != lanes) {
            laneTail = new View[lanes];
        }
        List<Integer> allowed = new ArrayList<>();
        for (int i = 0; i < lanes; i++) {
            float center = (i + 0.5f) * itemHeight / getHeight();
            int third = center < 1f / 3f ? GRAVITY_TOP : center < 2f / 3f ? GRAVITY_MIDDLE : GRAVITY_BOTTOM;
            if ((options.gravity & third) != 0) allowed.add(i);
        }
        if (allowed.isEmpty()) allowed.add(0);
        if (options.model == MODEL_RANDOM) {
            return allowed.get(random.nextInt(allowed.size()));
        }
        List<Integer> free = new ArrayList<>();
        for (int lane : allowed) {
            View tail = laneTail[lane];
            if (tail == null || tail.getParent() != this || tail.getX() + tail.getWidth() < getWidth()) {
                free.add(lane);
            }
        }
        return free.isEmpty() ? -1 : free.get(random.nextInt(free.size()));
    }

    private void fly(View view) {
        float density = getResources().getDisplayMetrics().density;
        int wave = options.waveSpeed > 0 ? random.nextInt(2 * options.waveSpeed + 1) - options.waveSpeed : 0;
        float speed = Math.max(10, options.speed + wave) * density;
        int viewWidth = Math.max(1, view.getMeasuredWidth());
        float distance = getWidth() + viewWidth;
        ValueAnimator animator = ValueAnimator.ofFloat(getWidth(), -viewWidth);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) (distance / speed * 1000f));
        animator.addUpdateListener(a -> view.setTranslationX((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
                removeView(view);
            }
        });
        view.setTranslationX(getWidth());
        running.add(animator);
        animator.start();
    }

    /** Stops the barrage: no more items are sent and those on screen are removed. */
    public void destroy() {
        handler.removeCallbacks(tick);
        ticking = false;
        for (ValueAnimator animator : new ArrayList<>(running)) {
            animator.removeAllListeners();
            animator.cancel();
        }
        running.clear();
        removeAllViews();
        laneTail = new View[0];
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
        ticking = false;
    }
}
