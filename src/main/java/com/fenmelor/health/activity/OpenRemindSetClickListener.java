/*
 * Click listener that opens RemindSetAcvitiy from MenuActivity, starting it through the activity's
 * startActivityWithAnimation rather than a plain startActivity.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.view.View;

class OpenRemindSetClickListener
    implements android.view.View.OnClickListener
{

    final MenuActivity activity;

    OpenRemindSetClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, RemindSetAcvitiy.class);
        activity.startActivityWithAnimation(intent);
    }
}
