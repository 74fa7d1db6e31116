package com.fenmelor.tiktokapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.activityresult.ActivityResultHandler;

import authorize.AuthResp;
import authorize.PermissionResultData;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.user.TikTokBean;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ToastUtils;

import common.ActivityReq;
import common.ActivityResp;

import factory.ActivityResultHandlerFactory;

import handler.ActivityResultData;

/**
 * Receives the authorization result intent and passes the outcome on through LOGIN_TIKTOK_TOKEN.
 */
public class TikTokEntryActivity extends AppCompatActivity implements ActivityResultData {

    ActivityResultHandler authHelper;

    @Override
    public void onReq(ActivityReq req) {
        LogUtils.i("TikTokAuthorize" + "onReq = " + (PermissionResultData) req);
    }

    @Override
    public void onResp(ActivityResp resp) {
        AuthResp authResp = (AuthResp) resp;
        LogUtils.i("TikTokAuthorize" + "errorCode = " + authResp.errorCode + "\n" + "authCode" + authResp.authCode);
        // Code 0 forwards the auth code. Code -2 posts -2 with an empty code and a cancel toast.
        // Any other code posts -1 with a failure toast.
        switch (authResp.errorCode) {
            case 0:
                KtUtilsKt.LOGIN_TIKTOK_TOKEN.post(new TikTokBean(0, authResp.authCode));
                break;
            case -2:
                KtUtilsKt.LOGIN_TIKTOK_TOKEN.post(new TikTokBean(-2, ""));
                ToastUtils.showShort(getString(R.string.cancel));
                break;
            default:
                KtUtilsKt.LOGIN_TIKTOK_TOKEN.post(new TikTokBean(-1, ""));
                ToastUtils.showShort(getString(R.string.fail));
                break;
        }
        // Finishing here in every branch means the activity never stays on screen after a
        // response.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler parses the launching intent and calls back onReq, onResp or onErrorIntent on
        // this activity.
        authHelper = ActivityResultHandlerFactory.create(this);
        authHelper.handleActivityResult(getIntent(), this);
    }

    @Override
    public void onErrorIntent(Intent intent) {
        LogUtils.i("TikTokAuthorize" + "onErrorIntent = " + intent);
        // An unreadable intent posts nothing to LOGIN_TIKTOK_TOKEN and just closes the activity.
        finish();
    }
}
