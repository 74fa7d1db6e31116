/*
 * Receives the result of a comment delete confirmed from the more sheet. Errors go to the
 * activity's handleApiError. On success it toasts and posts FeedRemoveEvent with the event's list
 * position and type 1.
 */
package com.fenmelor.home.activity.friend;

import com.fenmelor.room.R;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.fenmelor.home.event.FeedRemoveEvent;

class CommentDeleteCallback extends RequestCallback<String> {
    final CommentDeleteConfirm confirm;

    CommentDeleteCallback(CommentDeleteConfirm deleteConfirm) {
        super();
        confirm = deleteConfirm;
    }

    @Override
    public void onError(ApiException exception) {
        confirm.moreMenu.activity.handleApiError(exception);
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.showShort(R.string.success);
        EventBus.getDefault().post(new FeedRemoveEvent(confirm.moreMenu.event.position, 1));
    }
}
