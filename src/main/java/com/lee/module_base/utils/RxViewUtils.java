/*
 * Turns a View's clicks into an Observable and lets only the first click in each time window
 * through, 1000 ms by default. Each call replaces the view's OnClickListener. ViewConsumerProxy
 * catches exceptions thrown by the consumer and reports them through CrashHandler.
 */
package com.lee.module_base.utils;

import android.view.View;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 封装View OnClick 事件
 *
 */

public class RxViewUtils {
    /**
     * 默认延迟时间
     */
    private static final int DELAYED_TIME = 1000;

    public static void setOnClickListeners(@NonNull View view, Consumer<View> consumer) {
        setOnClickListeners(view, consumer, DELAYED_TIME);
    }


    /**
     * Each view gets its own listener and its own independent throttle window.
     */
    public static void setOnclickListeners(Consumer<View> consumer, View... values) {

        for (View view : values) {
            setOnClickListeners(view, consumer, DELAYED_TIME);
        }

    }

    /**
     * Note that the argument order differs from the overload that takes the time last.
     */
    public static void setOnClickListeners(@NonNull View view, int delayTime, Consumer<View> consumer) {
        setOnClickListeners(view, consumer, delayTime);

    }

    public static void setOnClickListeners(@NonNull View view, Consumer<View> consumer, final FiterConsumer.ConsumerHealthy healthy) {
        setOnClickListeners(view, FiterConsumer.create(consumer, healthy), DELAYED_TIME);
    }

    /**
     * 防治快速连续点击，弹出两次重复界面
     * time 为 0 时按 100 毫秒处理
     */
    public static void setOnClickListeners(@NonNull View view, Consumer<View> consumer, int time) {
        if (time == 0) {
            time = 100;
        }
        final int delay = time;

        // The listener is installed only once this Observable is subscribed. It emits the captured
        // view rather than v.
        Observable<View> observable = Observable.create(emitter -> {
            View.OnClickListener listener = v -> {
                if (null != emitter && !emitter.isDisposed()) {
                    emitter.onNext(view);
                }
            };
            if (null != view) {
                view.setOnClickListener(listener);
            }
        });
        // Subscribing here is what sets the listener. With a 1000 ms window, clicks at 0, 300 and
        // 1200 ms let 0 and 1200 through.
        observable.throttleFirst(delay, TimeUnit.MILLISECONDS).subscribe(new ViewConsumerProxy(consumer));
    }

    public static class ViewConsumerProxy implements Consumer<View> {

        private final Consumer<View> mConsumer;

        public ViewConsumerProxy(Consumer<View> consumer) {
            mConsumer = consumer;
        }

        @Override
        public void accept(View view) throws Exception {
            try {
                mConsumer.accept(view);
            } catch (Throwable e) {
                // Catching here keeps the stream alive, because an exception escaping the
                // subscriber would end the subscription and stop later clicks. The tag carries the
                // view id, or "" for a null view.
                CrashHandler.crashReport("click_crash", e, view != null ? view.getId() + "" : "");
            }

        }
    }
}
