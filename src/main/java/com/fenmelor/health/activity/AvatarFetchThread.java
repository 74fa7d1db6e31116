/*
 * Runs on its own thread to pull an avatar URL out of a user-info JSON object and post it to the
 * handler of the listener's activity. Message code 1 marks the URL.
 */
package com.fenmelor.health.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarFetchThread extends Thread
{

    final UserInfoListener listener;
    private final Object data;

    AvatarFetchThread(UserInfoListener listener, Object obj)
    {
        this.listener = listener;
        data = obj;
    }

    @Override
    public void run()
    {
        JSONObject json = (JSONObject)data;
        // A message is posted only when the object has the figureurl key and figureurl_qq_2 can be
        // read. Otherwise, or on a JSONException, the thread ends without posting.
        if(json.has("figureurl"))
            try
            {
                Message message = new Message();
                message.obj = json.getString("figureurl_qq_2");
                message.what = 1;
                listener.activity.handler.sendMessage(message);
                return;
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
    }
}
