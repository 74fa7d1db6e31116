// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served). It keeps the
// installed provider factory; no attestation is ever made, since there is no Play service to ask.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private AppCheckProviderFactory factory;
    private boolean autoRefresh = true;

    private FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }

    public synchronized AppCheckProviderFactory getInstalledAppCheckProviderFactory() {
        return factory;
    }

    public synchronized void setTokenAutoRefreshEnabled(boolean enabled) {
        this.autoRefresh = enabled;
    }

    public synchronized boolean isTokenAutoRefreshEnabled() {
        return autoRefresh;
    }
}
