/*
 * Receives push events: badge counts, plus token success or failure.
 */
package com.lee.module_base.base.tecentim.push;

import android.content.Context;

public interface PushCallback {
    void onBadgeCallback(Context context, int badgeCount);

    void onTokenCallback(String token);

    void onTokenErrorCallBack(String errorMessage);
}
