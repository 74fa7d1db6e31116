// Stand-in for RxLife (com.rxjava.rxlife, not served): RxLife.as(...) binds an Observable's
// subscription to a View (until detached), a LifecycleOwner (until ON_DESTROY) or a Scope such as
// ScopeViewModel (until cleared), and delivers its events on the main thread.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> as(View view) {
        return new RxConverter<>(new ViewScope(view));
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(new LifecycleScope(owner, Lifecycle.Event.ON_DESTROY));
    }

    public static <T> RxConverter<T> as(Scope scope) {
        return new RxConverter<>(scope);
    }
}
