/*
 * Wraps android.webkit.WebView with two changes. Each constructor passes the context through
 * wrapContext, which swaps it for a fresh-Configuration context on API 21–22. setOverScrollMode
 * also swallows exceptions whose message mentions "webview".
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(wrapContext(context));
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attributeSet, int i) {
        super(wrapContext(context), attributeSet, i);
    }

    // 在 Android 5.x (API 21-22) 上改用新 Configuration 创建的 Context
    private static Context wrapContext(Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP
                && currentapiVersion < Build.VERSION_CODES.M) {
            // The new Context starts from an empty Configuration, not from the caller's. On 5.x
            // the WebView is therefore built against that context.
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }


    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            // The match ignores case, so "WebView" and "webview" are both swallowed. Exceptions
            // with a null message, or with any other message, are rethrown unchanged.
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains("webview")) {
                e.printStackTrace();
            } else {
                throw e;
            }
        }
    }
}
