package com.lee.module_base.utils;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * A click consumer that passes clicks on only while its health check allows it.
 */
public final class FiterConsumer implements Consumer<View> {

    /**
     * Decides whether a click may go through now.
     */
    public interface ConsumerHealthy {
        boolean isHealthy();
    }

    private final Consumer<View> consumer;
    private final ConsumerHealthy healthy;

    private FiterConsumer(Consumer<View> consumer, ConsumerHealthy healthy) {
        this.consumer = consumer;
        this.healthy = healthy;
    }

    public static FiterConsumer create(Consumer<View> consumer, ConsumerHealthy healthy) {
        return new FiterConsumer(consumer, healthy);
    }

    @Override
    public void accept(View view) throws Exception {
        if (consumer == null) return;
        if (healthy == null || healthy.isHealthy()) {
            consumer.accept(view);
        }
    }
}
