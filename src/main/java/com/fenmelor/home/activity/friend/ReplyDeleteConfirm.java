/*
 * Runs when the from-7 delete dialog is confirmed. It calls deleteComments for the event id
 * through the activity's view model, with a ReplyDeleteCallback for the result.
 */
package com.fenmelor.home.activity.friend;

import com.fenmelor.home.viewmodel.FriendViewModel;
import com.lee.module_base.view.dialog.TwoButtonDialog;

class ReplyDeleteConfirm implements TwoButtonDialog.ButtonListener {
    final MoreMenuListener moreMenu;

    ReplyDeleteConfirm(MoreMenuListener menuListener) {
        super();
        moreMenu = menuListener;
    }

    @Override
    public void clickListener() {
        ((FriendViewModel) moreMenu.activity.mViewModel).deleteComments(moreMenu.event.id, new ReplyDeleteCallback(this));
    }
}
