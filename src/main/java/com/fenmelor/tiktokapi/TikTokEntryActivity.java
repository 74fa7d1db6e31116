/*
 * Receives TikTok authorization results. onCreate builds a TikTokOpenApi for this activity and
 * hands it the launching intent, with this activity as the IApiEventHandler, so the SDK can call
 * onReq, onResp or onErrorIntent. onResp turns the result into a TikTokBean posted on
 * KtUtilsKt.LOGIN_TIKTOK_TOKEN, and the activity then finishes.
 */
package com.fenmelor.tiktokapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;

import com.bytedance.sdk.open.tiktok.authorize.model.Authorization;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.user.TikTokBean;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ToastUtils;

import com.bytedance.sdk.open.tiktok.common.model.BaseReq;
import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;

import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;

public class TikTokEntryActivity extends AppCompatActivity implements IApiEventHandler {

    TikTokOpenApi authHelper;

    @Override
    public void onReq(BaseReq req) {
        LogUtils.i("TikTokAuthorize" + "onReq = " + (Authorization.Request) req);
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast assumes every response reaching this activity is an authorization response.
        Authorization.Response authResp = (Authorization.Response) resp;
        LogUtils.i("TikTokAuthorize" + "errorCode = " + authResp.errorCode + "\n" + "authCode" + authResp.authCode);
        // The bean code is reduced to 0, -2 or -1. Only 0 carries the auth code; the other two
        // carry an empty code and show the cancel or fail toast.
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
        // Finishes on every branch, so the activity never stays open after a response.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        authHelper = TikTokOpenApiFactory.create(this);
        authHelper.handleIntent(getIntent(), this);
    }

    @Override
    public void onErrorIntent(Intent intent) {
        // A failed intent is only logged before closing; nothing is posted to LOGIN_TIKTOK_TOKEN,
        // so listeners get no result in this case.
        LogUtils.i("TikTokAuthorize" + "onErrorIntent = " + intent);
        finish();
    }
}
