/*
 * Starts a fresh login for IndexActivity. When the session is still valid it logs out first, then
 * logs in with scope all; in both cases it sets loginStateChanged.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;

class ReloginCallback
    implements ConfirmCallback
{

    final IndexActivity activity;

    ReloginCallback(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        // An exception at any step skips the remaining steps, including the loginStateChanged
        // update, and is ignored.
        try
        {
            if(!IndexActivity.tencent.isSessionValid())
            {
                IndexActivity.tencent.login(activity, "all", activity.loginListener);
            } else
            {
                IndexActivity.tencent.logout(activity);
                IndexActivity.tencent.login(activity, "all", activity.loginListener);
            }
            IndexActivity.loginStateChanged = true;
        }
        catch(Exception e) { }
        return;
    }
}
