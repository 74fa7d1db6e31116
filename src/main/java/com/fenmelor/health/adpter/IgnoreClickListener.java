/*
 * Click handler with no action, set on hidden remove buttons so that a recycled row drops any
 * unbind handler it had.
 */
package com.fenmelor.health.adpter;

import android.view.View;

class IgnoreClickListener implements View.OnClickListener {
	
	final LeDeviceListAdapter adapter;
	
	IgnoreClickListener(LeDeviceListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		//任何失败选择不做处理
	}

}
