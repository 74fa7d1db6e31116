/*
 * Applies fetched user info in MenuActivity. A what 0 message carries the JSON profile: its
 * nickname goes to the name view and prefs, and its gender sets person_sex. A what 1 message
 * carries an image URL that is loaded into the face view.
 */
package com.fenmelor.health.activity;

import android.os.Handler;
import android.os.Message;

import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.common.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends Handler
{

    final MenuActivity activity;

    UserInfoHandler(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if(message.what == 0)
        {
            JSONObject json = (JSONObject)message.obj;
            // A profile without a nickname key is ignored.
            if(json.has("nickname"))
                try
                {
                    // A missing gender key throws JSONException after the name is already shown,
                    // so neither pref is written.
                    activity.personName.setText(json.getString("nickname"));
                    boolean male;
                    // Gender is compared with a fixed string, and any other value stores false.
                    if(json.getString("gender").equals("\u7537"))
                        male = true;
                    else
                        male = false;
                    PrefsHelper.putBoolean("person_sex", Boolean.valueOf(male));
                    PrefsHelper.putString("person_name", json.getString("nickname"));
                    return;
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    return;
                }
        } else
        if(message.what == 1)
            UiHelper.loadImage(activity, message.obj.toString(), activity.personFace);
    }
}
