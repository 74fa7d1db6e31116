/*
 * Handles a successful, non-empty login for LoginActivity. It logs the elapsed time, shows a
 * success toast, clears the is_first flag and passes the JSON to onQQLoginComplete. It then marks
 * the app as logged in and closes the activity.
 */
package com.fenmelor.health.activity;

import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

import org.json.JSONObject;

class LoginQqSuccessListener extends LoginQqListener
{

    /**
     * Holds the same activity as the superclass field, which this field hides.
     */
    final LoginActivity activity;

    LoginQqSuccessListener(LoginActivity activity)
    {
    	super(activity);
        this.activity = activity;
    }

    @Override
    protected void onResult(JSONObject json)
    {
        Log.d("SDKQQAgentPref", (new StringBuilder("AuthorSwitch_SDK:")).append(SystemClock.elapsedRealtime()).toString());
        Toast.makeText(activity, "QQ登录成功！", Toast.LENGTH_SHORT).show();
        PrefsHelper.putBoolean("is_first", false);
        activity.onQQLoginComplete(json);
        DidoApp.isLogin = true;
        activity.finish();
    }
}
