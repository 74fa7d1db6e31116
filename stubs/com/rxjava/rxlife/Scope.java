// Stand-in for RxLife (com.rxjava.rxlife, not served): Scope, something whose end disposes the
// subscriptions started in it.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {

    /** A subscription starts in this scope; it is disposed when the scope ends. */
    void onScopeStart(Disposable d);

    /** The subscription finished on its own; the scope no longer needs to track it. */
    void onScopeEnd();
}
