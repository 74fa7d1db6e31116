/*
 * Click handler on the binding screen that opens ConnectHelpActivity on top of
 * DeviceBindingActivity. It does not finish the binding activity, so Back returns to it.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.view.View;

class ConnectHelpClickListener implements View.OnClickListener {
    final DeviceBindingActivity activity;

    ConnectHelpClickListener(DeviceBindingActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override public void onClick(View v) {
        // 跳转至帮助界面
        activity.startActivity(new Intent(activity, ConnectHelpActivity.class));
    }
}
