/*
 * Handles the Delete item of a message's long-press menu. It dismisses the activity's popup, then
 * asks for confirmation in a two-button dialog whose OK action, ConfirmDeleteListener, removes the
 * row and its local IM message.
 */
package com.fenmelor.chat.activity;

import android.view.View;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.fenmelor.home.model.ChatMessage;

class DeleteMessageListener implements View.OnClickListener {

    final ChatActivity activity;
    /**
     * Index from when the menu opened; the confirm step finds the row by its message instead.
     */
    final int position;
    final ChatMessage message;

    DeleteMessageListener(ChatActivity activity, int position, ChatMessage message) {
        this.activity = activity;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (activity.longClickPopup != null) {
            activity.longClickPopup.dissmiss();
        }
        new TwoButtonDialog(activity)
                .setContent(ResourceHelper.getString(R.string.are_you_delete_message))
                .setSure(R.string.sure, new ConfirmDeleteListener(this))
                .setCancel(R.string.cancel, null).show();
    }
}
