/*
 * Dialog confirm action that starts a login with scope all through IndexActivity's static tencent
 * instance, reporting to the activity's loginListener.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;

class LoginCallback
    implements ConfirmCallback
{

    final IndexActivity activity;

    LoginCallback(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        IndexActivity.tencent.login(activity, "all", activity.loginListener);
    }
}
