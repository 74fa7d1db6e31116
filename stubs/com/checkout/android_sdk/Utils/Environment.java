// Stand-in for Checkout.com Frames for Android (com.github.checkout:frames-android, not served):
// Environment, which Checkout endpoint the form talks to.
package com.checkout.android_sdk.Utils;

public enum Environment {
    SANDBOX,
    LIVE
}
