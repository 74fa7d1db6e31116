/*
 * Turns a pick in the more sheet into an action, using the from value and event captured when
 * showMoreDialog built the sheet. The item index means different things per from value, matching
 * the order showMoreDialog added items. Each delete goes through a confirm dialog whose listener
 * and callback reach the activity through this object.
 */
package com.fenmelor.home.activity.friend;

import com.fenmelor.room.R;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.event.CircleDetailsEvent;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.TwoButtonDialog;

class MoreMenuListener implements BottomDialog.OnClickCallback {

    /**
     * Kept so the confirm and callback classes can reach the view model, handleApiError, the event
     * id and its position.
     */
    final CircleDetailsActivity activity;
    final int from;
    final CircleDetailsEvent event;

    MoreMenuListener(CircleDetailsActivity circleDetailsActivity, int from, CircleDetailsEvent circleDetailsEvent) {
        activity = circleDetailsActivity;
        this.from = from;
        event = circleDetailsEvent;
    }

    @Override
    public void onClickCallback(BottomDialog bottomDialog, int item) {
        // Index 0 is delete for from 3 (through CommentDeleteConfirm) and for 5 or 6 (through
        // FeedDeleteConfirm). For every other from value it is report, opened for event.id.
        if (item == 0) {//删除评论、删除说说、评论举报、说说举报
            if (3 == from) {//删除
                new TwoButtonDialog(activity).setContent(ResourceHelper.getString(R.string.delete_or_not)).setSure(
                        R.string.delete, new CommentDeleteConfirm(this)).setCancel(R.string.cancel, null).show();
            } else if (5 == from || 6 == from) {//删除
                new TwoButtonDialog(activity).setContent(ResourceHelper.getString(R.string.delete_or_not)).setSure(
                        R.string.delete, new FeedDeleteConfirm(this)).setCancel(R.string.cancel, null).show();
            } else {//举报
                ReportActvity.Companion.jumpActivityForCircle(activity, event.id);
            }
        } else if (item == 1) {
            // Index 1 exists only for from 7 on the viewer's own post, and it confirms through
            // ReplyDeleteConfirm.
            if (7 == from) {
                new TwoButtonDialog(activity).setContent(ResourceHelper.getString(R.string.delete_or_not)).setSure(
                        R.string.delete, new ReplyDeleteConfirm(this)).setCancel(R.string.cancel, null).show();
            }
        }
        // The sheet closes after every pick, even when a confirm dialog is still to come.
        activity.moreDialog.dismiss();
    }
}
