/*
 * Click listener that opens LoginActivity from MenuActivity, starting it through the activity's
 * startActivityWithAnimation rather than a plain startActivity.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.view.View;

class OpenLoginClickListener
    implements android.view.View.OnClickListener
{

    final MenuActivity activity;

    OpenLoginClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityWithAnimation(intent);
    }
}
