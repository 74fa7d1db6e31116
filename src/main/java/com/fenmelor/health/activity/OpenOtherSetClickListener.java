/*
 * Click listener that opens OtherSetActivity from MenuActivity, starting it through the activity's
 * startActivityWithAnimation rather than a plain startActivity.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.view.View;

class OpenOtherSetClickListener
    implements android.view.View.OnClickListener
{

    final MenuActivity activity;

    OpenOtherSetClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, OtherSetActivity.class);
        activity.startActivityWithAnimation(intent);
    }
}
