/*
 * Confirm action of the unbind dialog. It finishes the device list's activity, sets is_auto_link
 * to false and empties auto_link_address.
 */
package com.fenmelor.health.adpter;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.health.common.PrefsHelper;

class UnbindConfirmCallback implements ConfirmCallback {
    final UnbindClickListener unbindListener;

    UnbindConfirmCallback(UnbindClickListener unbindListener) {
        this.unbindListener = unbindListener;
    }
    
	@Override
    public void onConfirm() {
		// Asking the activity to finish does not stop this method, so both preference writes below
		// still run.
		unbindListener.adapter.mContext.finish();
        PrefsHelper.putBoolean("is_auto_link", false);
        PrefsHelper.putString("auto_link_address", "");
    }
}
