package com.fenmelor.common;

import android.text.TextUtils;

import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.DeviceUtils;
import com.lee.module_base.utils.NetUtils;
import com.lee.module_base.utils.SPUtils;

import java.io.IOException;
import java.util.Locale;

import nh.c0_2;
import nh.e0_2;
import nh.w_2;
import nh.x;

/**
 * Rebuilds the request inside intercept with the X- headers below. Each value is read from
 * preferences, device and user state on every call, so headers follow the current state rather
 * than one captured at construction.
 */
public class HeaderInterceptor implements x
{
    String contentType = "application/x-www-form-urlencoded";

    public HeaderInterceptor()
    {

    }

    @Override
    public e0_2 intercept(a_2 chain) throws IOException
    {
        c0_2 request = chain.request();
        String device_token = SPUtils.getInstance().getString("DEVICES_ID_TOKEN261");
        // isEmpty is true for both null and "", so a token that was never stored falls back to the
        // IMEI.
        if (TextUtils.isEmpty(device_token))
        {
            device_token = DeviceUtils.getIMEI();
        }
        // Read from the original request. The arguments to g and l below also come from the
        // original, because request is reassigned only after the whole chain has been evaluated.
        w_2.a_2 requestBuilder = request.k().k();
        // 构建新的请求头
        request = request.i()
                /*** 客户端当前网络类型 */
                .a("X-APP-Network", NetUtils.getNetworkType().name())
                /*** 设备唯一标识*/
                .a("X-Client-Imei", device_token)
                /*** 机型 */
                .a("X-Client-Os-Mode", DeviceUtils.getModel())
                /*** 时间戳 */
                .a("X-Client-Os-Time", String.valueOf(System.currentTimeMillis()))
                /*** 客户端os版本，例如 API level 28 */
                .a("X-Client-Os-Version", String.valueOf(DeviceUtils.getSDKVersionCode()))
                /*** 客户端类型 */
                .a("X-Client-Type", "200")
                /*** 应用Id */
                .a("X-App-Id", "201")
                /*** 市场Id */
                .a("X-Market-Id", "100001")
                /*** App版本code */
                .a("X-Client-Version", String.valueOf(261))
                /*** 登录token */
                .a("X-Token", UserManager.getInstance().getToken())
                .a("Content-Type", contentType)
                /** 国家代码 */
                .a("X-Mobile-Country", SPUtils.getInstance().getString("COUNTRY_CODE"))
                /** 语言 */
                .a("X-Mobile-Language", Locale.getDefault().getLanguage())
                /** 地区 */
                .a("X-Region", String.valueOf(UserManager.getInstance().getSelfRegion()))
                /** 广告 ID 码 */
                .a("X-ADID-IDFA", SPUtils.getInstance().getString("GOOGLE_AD_ID"))
                /** 运营商 */
                .a("X-Mobile-Operator", SPUtils.getInstance().getString("PHONE_OPERATOR"))
                .g(request.h(), request.a())
                .l(requestBuilder.c()).b();

        return chain.b(request);
    }
}
