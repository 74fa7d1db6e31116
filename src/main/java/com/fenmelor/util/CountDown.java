/*
 * Runs a countdown on an Android Handler, calling a listener at start, on each interval tick, and
 * at the end. start stamps an end time from elapsedRealtime and posts the first message.
 * handleMessage then measures the time left against that end time and reschedules itself, so ticks
 * do not drift with handler delay. cancel sets a stopped flag and drops pending messages. Duration
 * and interval must be set before start.
 */
package com.fenmelor.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * 倒计时类
 */
public class CountDown {

    public interface TickListener {
        void onStart();
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    private long millisInFuture;//需要倒计时的总毫秒
    private long countDownInterval;//倒计时的间隔毫秒
    private long remaining;
    private long endTime;

    private boolean stopped = false;

    private TickListener listener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {

            synchronized (CountDown.this) {
                if (stopped) {
                    return;
                }
                // For example, endTime 10000 and now 7400 give 2600 ms left. With a 1000 ms
                // interval, the tick branch then reports 2600.
                long millisLeft = endTime - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    remaining = 0;
                    if (listener != null) listener.onFinish();
                } else if (countDownInterval <= 0 || millisLeft < countDownInterval) {
                    remaining = 0;
                    // no tick, just wait until finish
                    sendMessageDelayed(obtainMessage(520), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    if (listener != null) listener.onTick(millisLeft);
                    remaining = millisLeft;

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(520), delay);
                }

            }
        }
    };


    /**
     * 取消倒计时
     */
    public synchronized final void cancel() {
        if (handler != null) {
            handler.removeMessages(520);
            stopped = true;
        }
    }

    /**
     * 取消倒计时并回调结束
     */
    public synchronized final void cancelAndFinish() {
        // onFinish is called directly here because cancel removed the pending message that would
        // otherwise have led to it.
        cancel();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * 设置倒计时的监听器
     */
    public void setListener(TickListener tickListener) {
        this.listener = tickListener;
    }

    /**
     * 设置倒计时的间隔
     */
    public void setInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    /**
     * 设置倒计时的总时间
     */
    public void setMillisInFuture(long millis) {
        this.millisInFuture = millis;
    }

    /**
     * Start the countdown.
     */
    public synchronized final void start() {
        // Only when both values are non-positive does start finish at once. A zero duration with a
        // positive interval still posts a message, and that message finishes on its first pass.
        if (millisInFuture <= 0 && countDownInterval <= 0) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        stopped = false;
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(520));
        if (listener != null) {
            listener.onStart();
        }
    }

    public CountDown(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public CountDown() {

    }
}
