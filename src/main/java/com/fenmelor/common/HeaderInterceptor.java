/*
 * Adds a fixed set of client headers to each HTTP request that passes through an OkHttp chain,
 * then lets the chain continue with the rebuilt request. intercept reads the device token from
 * preferences and falls back to the device IMEI when that value is empty. It then gathers network,
 * device, locale, session and preference values at call time and copies the original method, body
 * and URL into a new request. Nothing is cached between calls, so every request gets fresh values
 * such as the timestamp.
 */
package com.fenmelor.common;

import android.text.TextUtils;

import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.DeviceUtils;
import com.lee.module_base.utils.NetUtils;
import com.lee.module_base.utils.SPUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class HeaderInterceptor implements Interceptor
{
    /**
     * Sent as the Content-Type header on every request. Because addHeader appends rather than
     * replaces, a request that already carries this header goes out with both values.
     */
    String contentType = "application/x-www-form-urlencoded";

    public HeaderInterceptor()
    {

    }

    /**
     * Every header value is read when the request is intercepted, and X-Client-Os-Time is the
     * millisecond clock at that moment. OkHttp's addHeader throws on a null name or value, so each
     * getter feeding it must return a non-null string or the request is never sent.
     */
    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls through to the
        // IMEI below.
        String device_token = SPUtils.getInstance().getString("DEVICES_ID_TOKEN261");
        if (TextUtils.isEmpty(device_token))
        {
            device_token = DeviceUtils.getIMEI();
        }
        // Read from the original request. The arguments to method and url below also come from the
        // original, because request is reassigned only after the whole chain has been evaluated.
        HttpUrl.Builder requestBuilder = request.url().newBuilder();
        // 构建新的请求头
        request = request.newBuilder()
                /*** 客户端当前网络类型 */
                .addHeader("X-APP-Network", NetUtils.getNetworkType().name())
                /*** 设备唯一标识*/
                .addHeader("X-Client-Imei", device_token)
                /*** 机型 */
                .addHeader("X-Client-Os-Mode", DeviceUtils.getModel())
                /*** 时间戳 */
                .addHeader("X-Client-Os-Time", String.valueOf(System.currentTimeMillis()))
                /*** 客户端os版本，例如 API level 28 */
                .addHeader("X-Client-Os-Version", String.valueOf(DeviceUtils.getSDKVersionCode()))
                /*** 客户端类型 */
                .addHeader("X-Client-Type", "200")
                /*** 应用Id */
                .addHeader("X-App-Id", "201")
                /*** 市场Id */
                .addHeader("X-Market-Id", "100001")
                /*** App版本code */
                .addHeader("X-Client-Version", String.valueOf(261))
                /*** 登录token */
                .addHeader("X-Token", UserManager.getInstance().getToken())
                .addHeader("Content-Type", contentType)
                /** 国家代码 */
                .addHeader("X-Mobile-Country", SPUtils.getInstance().getString("COUNTRY_CODE"))
                /** 语言 */
                .addHeader("X-Mobile-Language", Locale.getDefault().getLanguage())
                /** 地区 */
                .addHeader("X-Region", String.valueOf(UserManager.getInstance().getSelfRegion()))
                /** 广告 ID 码 */
                .addHeader("X-ADID-IDFA", SPUtils.getInstance().getString("GOOGLE_AD_ID"))
                /** 运营商 */
                .addHeader("X-Mobile-Operator", SPUtils.getInstance().getString("PHONE_OPERATOR"))
                .method(request.method(), request.body())
                .url(requestBuilder.build()).build();

        // Later interceptors and the network see the rebuilt request with the added headers, and
        // the response is returned unchanged.
        return chain.proceed(request);
    }
}
