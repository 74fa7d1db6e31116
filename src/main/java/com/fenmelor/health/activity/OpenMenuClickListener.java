/*
 * Click listener that opens MenuActivity from IndexActivity with a custom slide transition.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.view.View;

import com.fenmelor.R;

class OpenMenuClickListener
    implements android.view.View.OnClickListener
{

    final IndexActivity activity;

    OpenMenuClickListener(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, MenuActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition has to follow startActivity to replace the default transition
        // with the right-in and left-out animations.
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
}
