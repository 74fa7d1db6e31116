/*
 * Click listener that opens PersonSetActivity from MenuActivity, starting it through the
 * activity's startActivityWithAnimation rather than a plain startActivity.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.view.View;

class OpenPersonSetClickListener
    implements android.view.View.OnClickListener
{

    final MenuActivity activity;

    OpenPersonSetClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, PersonSetActivity.class);
        activity.startActivityWithAnimation(intent);
    }
}
