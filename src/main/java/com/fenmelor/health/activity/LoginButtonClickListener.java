/*
 * Click listener that calls LoginActivity's login method on every click.
 */
package com.fenmelor.health.activity;

import android.view.View;

class LoginButtonClickListener
    implements android.view.View.OnClickListener
{

    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.login();
    }
}
