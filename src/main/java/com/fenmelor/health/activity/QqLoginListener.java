/*
 * Handles a successful QQ login for IndexActivity. It logs the elapsed-realtime timestamp, clears
 * the is_first flag, shows a success toast, and passes the JSON result to onQQLoginComplete.
 */
package com.fenmelor.health.activity;

import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

import org.json.JSONObject;

class QqLoginListener extends IndexQqLoginListener {
    final IndexActivity activity;

    QqLoginListener(IndexActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.fenmelor.health.activity.IndexQqLoginListener#onResult(org.json.JSONObject)
     */
    @Override
    protected void onResult(JSONObject json) {
        Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
        PrefsHelper.putBoolean("is_first", false);
        // 登录成功
        Toast.makeText(activity, "QQ登录成功！", Toast.LENGTH_SHORT).show();
        activity.onQQLoginComplete(json);
        // isLogin is set only after onQQLoginComplete returns, so code run inside that call still
        // sees the previous value.
        DidoApp.isLogin = true;
    }
}
