/*
 * Receives the user-info result and posts it as a what 0 message to MenuActivity's handler. It
 * then starts an AvatarFetchThread on the same object to post the avatar URL; cancel and error are
 * ignored.
 */
package com.fenmelor.health.activity;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class UserInfoListener
    implements IUiListener
{

    final MenuActivity activity;

    UserInfoListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onComplete(Object obj)
    {
        Message message = new Message();
        message.obj = obj;
        message.what = 0;
        activity.handler.sendMessage(message);
        (new AvatarFetchThread(this, obj)).start();
    }

    @Override
    public void onError(UiError error)
    {
    }
}
