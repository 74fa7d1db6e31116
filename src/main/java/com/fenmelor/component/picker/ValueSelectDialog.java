package com.fenmelor.component.picker;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * Popup that lets the user choose one value and hands it to the activity that opened it, which
 * must implement ValueSelectListener. The listener closes the popup itself.
 */
public abstract class ValueSelectDialog extends PopupWindow {
	private final ValueSelectListener listener;
	private final int viewId;

	protected ValueSelectDialog(Activity activity, int viewId) {
		super(activity);
		this.listener = (ValueSelectListener) activity;
		this.viewId = viewId;
	}

	protected void deliver(String value) {
		listener.onValueSelected(viewId, value);
	}
}
