/*
 * On confirm, logs out of MenuActivity's shared tencent session when one is valid. It then marks
 * the app logged out, refreshes the menu's login display, blanks the stored token, expiry and
 * openid, and resets IndexActivity.loginStateChanged.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

class LogoutConfirmCallback
    implements ConfirmCallback
{

    final LogoutClickListener owner;

    LogoutConfirmCallback(LogoutClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm()
    {
        // With no tencent instance or an invalid session nothing happens, and no prefs are
        // changed.
        if(MenuActivity.tencent != null && MenuActivity.tencent.isSessionValid())
        {
            MenuActivity.tencent.logout(owner.activity);
            DidoApp.isLogin = false;
            owner.activity.updateLoginState();
            PrefsHelper.putString("access_token", null);
            PrefsHelper.putString("expires_in", null);
            PrefsHelper.putString("openid", null);
            IndexActivity.loginStateChanged = false;
        }
    }
}
