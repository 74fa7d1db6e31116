// Stand-in for RxLife (not served): ObservableLife, an Observable bound to a Scope: subscribing
// registers the subscription with the scope, which disposes it when it ends. Its events come on the
// main thread: the callers touch views in them (RxTimer leaves the thread to the life converter).
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    public void subscribe(Observer<? super T> observer) {
        // In this stub, events always move to the main thread, as the library's RxLife.asOnMain
        // converters do. The library's plain RxLife.as(...) leaves them on the upstream's thread.
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new LifeObserver<>(observer, scope));
    }

    /** Passes everything on and keeps the scope informed of the subscription's start and end. */
    private static final class LifeObserver<T> implements Observer<T>, Disposable {
        private final Observer<? super T> downstream;
        private final Scope scope;
        private Disposable upstream;
        private volatile boolean disposed;

        LifeObserver(Observer<? super T> downstream, Scope scope) {
            this.downstream = downstream;
            this.scope = scope;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            scope.onScopeStart(this);
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            if (!disposed) downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (disposed) return;
            disposed = true;
            scope.onScopeEnd();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (disposed) return;
            disposed = true;
            scope.onScopeEnd();
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            if (disposed) return;
            disposed = true;
            if (upstream != null) upstream.dispose();
            scope.onScopeEnd();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
