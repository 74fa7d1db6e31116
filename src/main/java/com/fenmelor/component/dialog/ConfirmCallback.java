package com.fenmelor.component.dialog;

/**
 * Action of one button of a ConfirmDialogs dialog.
 */
public interface ConfirmCallback {
	void onConfirm();
}
