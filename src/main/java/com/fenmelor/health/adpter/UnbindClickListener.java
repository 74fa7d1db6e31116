/*
 * Click handler for the remove button on the auto-link device row. It opens a confirmation dialog
 * in the device list's activity with a cancel label and a single confirm button, whose action is
 * an UnbindConfirmCallback.
 */
package com.fenmelor.health.adpter;

import android.view.View;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;

class UnbindClickListener implements View.OnClickListener {
	
	final LeDeviceListAdapter adapter;
	
	UnbindClickListener(LeDeviceListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(View view) {
		ConfirmDialogs.create(adapter.mContext, "设备连接提示", "解除绑定后，下次需要手动连接手环！", "不了", null,
				new String[] { "解除绑定" }, new ConfirmCallback[] { new UnbindConfirmCallback(this)}).show();
		
	}
}
