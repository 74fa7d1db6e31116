/*
 * Runs when the post-delete dialog for from 5 or 6 is confirmed. It calls deleteFeed with the
 * event id through the activity's view model, with a FeedDeleteCallback for the result.
 */
package com.fenmelor.home.activity.friend;

import com.fenmelor.home.viewmodel.FriendViewModel;
import com.lee.module_base.view.dialog.TwoButtonDialog;

class FeedDeleteConfirm implements TwoButtonDialog.ButtonListener {
    final MoreMenuListener moreMenu;

    FeedDeleteConfirm(MoreMenuListener menuListener) {
        super();
        moreMenu = menuListener;
    }

    @Override
    public void clickListener() {
        ((FriendViewModel) moreMenu.activity.mViewModel).deleteFeed(moreMenu.event.id, new FeedDeleteCallback(this));
    }
}
