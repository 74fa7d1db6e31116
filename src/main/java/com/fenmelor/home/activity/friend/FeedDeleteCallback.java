/*
 * Receives the deleteFeed result for from values 5 and 6. Errors go to the activity's
 * handleApiError. On success it toasts. Then, for from 6 (the toolbar menu on the viewer's own
 * post), it closes the activity; otherwise it posts FeedRemoveEvent with the event position and
 * type 2.
 */
package com.fenmelor.home.activity.friend;

import com.fenmelor.room.R;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.fenmelor.home.event.FeedRemoveEvent;

class FeedDeleteCallback extends RequestCallback<String> {
    final FeedDeleteConfirm confirm;

    FeedDeleteCallback(FeedDeleteConfirm deleteConfirm) {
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
        if (6 == confirm.moreMenu.from) {
            confirm.moreMenu.activity.finish();
        } else {
            EventBus.getDefault().post(new FeedRemoveEvent(confirm.moreMenu.event.position, 2));
        }
    }
}
