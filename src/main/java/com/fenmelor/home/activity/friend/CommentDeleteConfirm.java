/*
 * Runs when the delete dialog for from value 3 is confirmed. It sends deleteComments for the event
 * id through the activity's view model, with a CommentDeleteCallback for the result.
 */
package com.fenmelor.home.activity.friend;

import com.fenmelor.home.viewmodel.FriendViewModel;
import com.lee.module_base.view.dialog.TwoButtonDialog;

class CommentDeleteConfirm implements TwoButtonDialog.ButtonListener {
    final MoreMenuListener moreMenu;

    CommentDeleteConfirm(MoreMenuListener menuListener) {
        super();
        moreMenu = menuListener;
    }

    @Override
    public void clickListener() {
        ((FriendViewModel) moreMenu.activity.mViewModel).deleteComments(moreMenu.event.id, new CommentDeleteCallback(this));
    }
}
