// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok, vendor repository only, not served).
// Part of a local stand-in: see TikTokOpenApiFactory.
package com.bytedance.sdk.open.tiktok.authorize.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.tiktok.common.model.BaseReq;
import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

public class Authorization {
    public static final int TYPE_AUTHORIZATION = 1;

    private Authorization() {
    }

    public static class Request extends BaseReq {
        public String state;
        public String redirectUri;
        public String scope;
        public String optionalScope0;
        public String optionalScope1;
        public String language;

        public Request() {
        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return TYPE_AUTHORIZATION;
        }

        @Override
        public boolean checkArgs() {
            return !TextUtils.isEmpty(scope);
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("standin.auth.state", state);
            bundle.putString("standin.auth.redirectUri", redirectUri);
            bundle.putString("standin.auth.scope", scope);
            bundle.putString("standin.auth.optionalScope0", optionalScope0);
            bundle.putString("standin.auth.optionalScope1", optionalScope1);
            bundle.putString("standin.auth.language", language);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            state = bundle.getString("standin.auth.state");
            redirectUri = bundle.getString("standin.auth.redirectUri");
            scope = bundle.getString("standin.auth.scope");
            optionalScope0 = bundle.getString("standin.auth.optionalScope0");
            optionalScope1 = bundle.getString("standin.auth.optionalScope1");
            language = bundle.getString("standin.auth.language");
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return TYPE_AUTHORIZATION;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("standin.auth.authCode", authCode);
            bundle.putString("standin.auth.state", state);
            bundle.putString("standin.auth.grantedPermissions", grantedPermissions);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            authCode = bundle.getString("standin.auth.authCode");
            state = bundle.getString("standin.auth.state");
            grantedPermissions = bundle.getString("standin.auth.grantedPermissions");
        }
    }
}
