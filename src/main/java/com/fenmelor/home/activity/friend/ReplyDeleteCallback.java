/*
 * Receives the result of a delete confirmed from the second item of a from-7 sheet. Errors go to
 * the activity's handleApiError. On success it toasts and posts FeedRemoveEvent with the event
 * position and type 1.
 */
package com.fenmelor.home.activity.friend;

import com.fenmelor.room.R;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.fenmelor.home.event.FeedRemoveEvent;

class ReplyDeleteCallback extends RequestCallback<String> {
    final ReplyDeleteConfirm confirm;

    ReplyDeleteCallback(ReplyDeleteConfirm deleteConfirm) {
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
