package com.fenmelor.component.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's confirmation dialogs: a title, a message, a cancel button and up to two more
 * buttons. Every button closes the dialog and then runs its callback; a null callback only closes.
 */
public class ConfirmDialogs {

	/**
	 * buttons[i] runs callbacks[i]. The first extra button is the positive one, the second the
	 * neutral one; buttons and callbacks may be null for a dialog with the cancel button only.
	 */
	public static Dialog create(Context context, String title, String message, String cancelText,
			ConfirmCallback onCancel, String[] buttons, ConfirmCallback[] callbacks) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		if (cancelText != null) {
			builder.setNegativeButton(cancelText, new ButtonListener(onCancel));
		}
		if (buttons != null) {
			for (int i = 0; i < buttons.length && i < 2; i++) {
				ConfirmCallback callback = callbacks != null && i < callbacks.length ? callbacks[i] : null;
				if (i == 0) {
					builder.setPositiveButton(buttons[i], new ButtonListener(callback));
				} else {
					builder.setNeutralButton(buttons[i], new ButtonListener(callback));
				}
			}
		}
		return builder.create();
	}

	private static class ButtonListener implements DialogInterface.OnClickListener {
		private final ConfirmCallback callback;

		ButtonListener(ConfirmCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if (callback != null) {
				callback.onConfirm();
			}
		}
	}
}
