/*
 * Click handler that only finishes DeviceBindingActivity. It sets no result, so the caller gets
 * RESULT_CANCELED unless a result was set earlier.
 */
package com.fenmelor.health.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final DeviceBindingActivity activity;

    FinishClickListener(DeviceBindingActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
