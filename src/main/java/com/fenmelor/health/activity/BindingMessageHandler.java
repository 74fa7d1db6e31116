/*
 * Handler callback that drives the binding progress bar from messages with what 0, carrying the
 * progress value in arg1. Other message codes are ignored.
 */
package com.fenmelor.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BindingMessageHandler implements Handler.Callback {
    final DeviceBindingActivity activity;

    BindingMessageHandler(DeviceBindingActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Handler.Callback#handleMessage(android.os.Message)
     */
    @Override public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Only an arg1 exactly equal to maxProgress swaps the searching view for the
                // device info layout. Any other value, including larger ones, is just set on the
                // bar.
                if (msg.arg1 == activity.maxProgress) {
                    activity.searchingView.setVisibility(View.INVISIBLE);
                    activity.deviceInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.bandingProgress.setProgress(msg.arg1);
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage also run for this message.
        return false;
    }

}
