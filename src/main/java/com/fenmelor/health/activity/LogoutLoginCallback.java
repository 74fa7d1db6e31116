/*
 * Switches the account: logs out of the shared tencent session, starts a new login for
 * IndexActivity and sets loginStateChanged. An exception at any step skips the remaining steps and
 * is ignored.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;

class LogoutLoginCallback
    implements ConfirmCallback
{

    final IndexActivity activity;

    LogoutLoginCallback(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        try
        {
            IndexActivity.tencent.logout(activity);
            IndexActivity.tencent.login(activity, "all", activity.loginListener);
            IndexActivity.loginStateChanged = true;
        }
        catch(Exception e) { }
        return;
    }
}
