/*
 * Model that hands the token request to ZipTokenRequest.getIMTokenZip, passing the View on so the
 * result returns through its callbacks.
 */
package com.lee.module_base.base.rongCloud.model;

import com.lee.module_base.base.rongCloud.contract.TencentTokenContract;
import com.lee.module_base.base.tecentim.ZipTokenRequest;

/**
 * 描述
 */
public class TencentTokenModel implements TencentTokenContract.Model {
    @Override
    public void getIMToken(TencentTokenContract.View view) {
        ZipTokenRequest.INSTANCE.getIMTokenZip(view);
    }
}
