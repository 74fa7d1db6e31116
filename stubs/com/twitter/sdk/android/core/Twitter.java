// Stand-in for Twitter Kit core (com.twitter.sdk.android:twitter-core, not served). It only records that
// the kit was initialised; nothing talks to Twitter.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private static Twitter instance;

    private final Context context;

    private Twitter(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null && context != null) {
            instance = new Twitter(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized Twitter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
