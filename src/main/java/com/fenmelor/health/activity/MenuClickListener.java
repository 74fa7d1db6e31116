/*
 * Click listener that closes MenuActivity through its finishWithAnimation method on every click.
 */
package com.fenmelor.health.activity;

import android.view.View;

class MenuClickListener
    implements android.view.View.OnClickListener
{

    final MenuActivity activity;

    MenuClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finishWithAnimation();
    }
}
