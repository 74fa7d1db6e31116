// Stand-in for Android Startup (not served): AndroidStartup, one app initializer. create() runs
// after every initializer named by dependenciesByName() (class names) has run, on the main thread
// when callCreateOnMainThread() is true, else on a worker; waitOnMainThread() makes
// StartupManager.await() wait for it.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

public abstract class AndroidStartup<T> {

    public abstract T create(Context context);

    public abstract boolean callCreateOnMainThread();

    public abstract boolean waitOnMainThread();

    /** Class names of the initializers that must run first; null or empty for none. */
    public List<String> dependenciesByName() {
        return null;
    }
}
