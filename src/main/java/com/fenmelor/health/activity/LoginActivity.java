/*
 * Login screen with a single QQ button. initTencent takes the shared Tencent instance from DidoApp
 * before initViews wires the button, and login starts the QQ flow. onQQLoginComplete saves the
 * returned token, expiry and openid to preferences. When the account differs from the stored one,
 * the local walk and sleep tables are emptied and the band's init sequence is sent again through
 * the IndexActivity instance held by DidoApp.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.fenmelor.R;
import com.fenmelor.health.activity.base.BaseActivity;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.common.PrefsHelper;
import com.j256.ormlite.table.TableUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getName();
    /**
     * Static, so every instance shares it; assigned in onCreate through initTencent.
     */
    public static Tencent tencent;
    private ImageView qqLoginButton;
    IUiListener loginListener = new LoginQqSuccessListener(this);

    @Override
    protected boolean showsLeftButton() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_login);
    }


    private void initViews() {
        qqLoginButton = (ImageView) findViewById(R.id.btn_login_qq);
        qqLoginButton.setOnClickListener(new LoginButtonClickListener(this));
    }

    private void initTencent() {
        tencent = DidoApp.getInstance().getmTencent();
    }

    /**
     * With a valid session it logs out first, so tencent.login is called in both branches. A null
     * Tencent instance is only logged.
     */
    final void login() {
        if (tencent != null) {
            if (!tencent.isSessionValid()) {
                tencent.login(this, "all", loginListener);
                Log.d("Login", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
            } else {
                tencent.logout(this);
                tencent.login(this, "all", loginListener);
                Log.d("Login", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
            }
        } else {
            Log.d("Login", "初始化失败！");
        }
    }

    /**
     * getString throws on a missing key and the exception is swallowed, and empty values save
     * nothing. The band resend reaches bluetoothLeService through app.indexActivity, so it relies
     * on that field being set.
     */
    public void onQQLoginComplete(JSONObject values) {
        try {
            String access_token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            String openId = values.getString("openid");
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires_in) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(access_token, expires_in);
                tencent.setOpenId(openId);

                String oldOpenId = PrefsHelper.getString("openid", "");
                // another QQ account logged in: drop the local records of the previous one
                if (!"".equals(oldOpenId)) {
                    if (!oldOpenId.equals(openId)) {
                        TableUtils.clearTable(getConnectionSource(), WalkData.class);
                        TableUtils.clearTable(getConnectionSource(), SleepData.class);

                        if (DidoApp.getBleInstance(this).isAvailable()) {
                            BandCommandSender sender = new BandCommandSender(((DidoApp) this.getApplicationContext()).indexActivity.bluetoothLeService);
                            sender.startInitSequence();
                        }
                    }
                }

                PrefsHelper.putString("access_token", access_token);
                PrefsHelper.putString("expires_in", expires_in);
                PrefsHelper.putString("openid", openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Results from activities started here are not acted on, and super is not called.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        this.initTencent();
        this.initViews();
    }
}
