package com.fenmelor.chat.activity;

import com.lee.module_base.view.dialog.TwoButtonDialog;

/**
 * Runs only after the user confirms deletion in the dialog.
 */
class ConfirmDeleteListener implements TwoButtonDialog.ButtonListener {

    final DeleteMessageListener listener;

    ConfirmDeleteListener(DeleteMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void clickListener() {
        // The row is found again by its message, since rows may have been added since the menu
        // opened, then the IM message it came from is deleted from local storage.
        listener.activity.chatAdapter.remove(listener.activity.chatAdapter.getData().indexOf(listener.message));
        listener.activity.presenter.deleteLocalMessage(listener.message.originTIMData);
    }

}
