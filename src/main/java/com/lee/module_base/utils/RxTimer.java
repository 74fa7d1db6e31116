/*
 * Wraps RxJava timers that deliver ticks to an RxAction. The instance methods store their
 * subscription in mDisposable so that cancel() can stop it. Starting another timer overwrites that
 * reference without disposing the earlier one, so call cancel() first if only one should run. The
 * static delay overloads and the scoped interval overloads hand the stream to an RxLife converter
 * tied to a View, LifecycleOwner or ScopeViewModel. Only timer and the unscoped interval switch
 * delivery to the main thread.
 */
package com.lee.module_base.utils;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ScopeViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    /**
     * Holds the most recent subscription made by an instance method. Only one subscription is
     * tracked at a time.
     */
    private Disposable mDisposable;

    /**
     * cancel timer
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * RxJava 实现定时任务
     *
     * @param milliseconds 延迟毫秒数
     * @param next         rxAction
     */
    public void timer(long milliseconds, final RxTimer.RxAction next) {
        // Observable.timer emits a single 0 and then completes, so the action receives 0.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // This keeps the subscription's own handle, so completion disposes this timer
                    // and not a newer one that mDisposable may now point to.
                    private Disposable mSelf;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSelf = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (next != null) {
                            next.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSelf.dispose();
                    }

                    @Override
                    public void onComplete() {
                        mSelf.dispose();
                    }
                });
    }

    /**
     * RxJava 实现定时任务
     *
     * @param initialDelay 延迟毫秒数
     * @param period       间隔周期
     * @param next         rxAction
     */
    public void interval(long initialDelay, long period, final RxTimer.RxAction next) {
        // Ticks count 0, 1, 2 and so on. For example, arguments (1000, 500) fire at 1000, 1500 and
        // 2000 ms with values 0, 1 and 2.
        Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (next != null) {
                            next.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // cancel() disposes whatever mDisposable holds, which is this subscription
                        // only if no other timer was started since.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    /**
     * No handle is kept, so this delay cannot be cancelled through RxTimer. Only the end of the
     * converter's scope stops it.
     */
    public static void delay(ObservableConverter<Long, ObservableLife<Long>> life,
                             long delay,
                             RxAction next) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .as(life)
                .subscribe(next::action);
    }

    public static void delay(View view,
                             long delay,
                             RxAction next) {
        delay(RxLife.as(view), delay, next);
    }

    public static void delay(LifecycleOwner owner,
                             long delay,
                             RxAction next){
        delay(RxLife.as(owner), delay, next);
    }

    public static void delay(ScopeViewModel owner,
                             long delay,
                             RxAction next) {
        delay(RxLife.as(owner), delay, next);
    }

    /**
     * RxJava 实现定时任务
     *
     * @param initialDelay 延迟毫秒数
     * @param period       间隔周期
     * @param next         rxAction
     */
    public void interval(final ObservableConverter<Long, ObservableLife<Long>> life, long initialDelay, long period, final RxTimer.RxAction next) {
        // The subscription is stored so that cancel() can stop it before its scope ends.
        mDisposable = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .as(life)
                .subscribe(next::action);
    }

    /**
     * RxJava 实现定时任务
     *
     * @param initialDelay 延迟毫秒数
     * @param period       间隔周期
     * @param next         rxAction
     */
    public void interval(final View view,
                         final long initialDelay,
                         final long period,
                         final RxTimer.RxAction next) {
        interval(RxLife.as(view), initialDelay, period, next);
    }

    /**
     * RxJava 实现定时任务
     *
     * @param initialDelay 延迟毫秒数
     * @param period       间隔周期
     * @param next         rxAction
     */
    public void interval(final LifecycleOwner owner,
                         final long initialDelay,
                         final long period,
                         final RxTimer.RxAction next) {
        interval(RxLife.as(owner), initialDelay, period, next);
    }

    /**
     * RxJava 实现定时任务
     *
     * @param initialDelay 延迟毫秒数
     * @param period       间隔周期
     * @param next         rxAction
     */
    public void interval(final ScopeViewModel owner,
                         final long initialDelay,
                         final long period,
                         final RxTimer.RxAction next) {
        interval(RxLife.as(owner), initialDelay, period, next);
    }

    /**
     * time is the tick index starting at 0, not elapsed milliseconds.
     */
    public interface RxAction {
        void action(long time);
    }
}
