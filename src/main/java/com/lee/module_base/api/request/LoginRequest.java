/*
 * Wraps the login, verification-code, account-setup and self-info HTTP calls as static helpers
 * that each resolve an endpoint from UrlManager by key, call the matching method on HttpManager's
 * shared service, map the response through HttpManager.HttpRequestFunc typed to the expected bean,
 * apply RxMainHelper's schedulers and subscribe the caller's callback. No state is kept between
 * calls, so results and errors reach the caller only through that callback. Form, multipart and
 * JSON bodies are built here. thirdLogin, accountLogin and thirdLoginByFacebook all post to the
 * same "third_login" endpoint and differ only in the body they send.
 */
package com.lee.module_base.api.request;

import android.text.TextUtils;

import com.lee.module_base.api.bean.login.IMTokenData;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.base.db.bean.HostUrlBean;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.LogUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest {
    /**
     * Passes account and password as separate plain arguments to testBean, using the resolved
     * "login" endpoint.
     */
    public static void testLogin(String account, String password, RequestCallback<UserBean> requestCallback)
    {
        UrlManager.getUrl("login");
        HttpManager.getInstance().getService().testBean(UrlManager.getUrl("login"), account,password)
                .map(new HttpManager.HttpRequestFunc<UserBean>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Requests a verification code for phone; the fixed "201" goes between phone and from, the
     * same value jumpInit and getHostUrl pass and accountLogin sends as appId.
     */
    public static void sendPhoneNum(String phone, String from, String timestamp, RequestCallback<String> requestCallback)
    {
        String url = UrlManager.getUrl("send_verify_code");
        HttpManager.getInstance().getService().sendPhoneCode(url, phone, "201", from, timestamp)
                .map(new HttpManager.HttpRequestFunc<String>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Fetches a Boolean from the "show_image_verify_code" endpoint; nothing but the resolved URL
     * is sent.
     */
    public static void showImageVerifyCode( RequestCallback<Boolean> requestCallback)
    {
        String url = UrlManager.getUrl("show_image_verify_code");
        HttpManager.getInstance().getService().showImageVerifyCode(url)
                .map(new HttpManager.HttpRequestFunc<Boolean>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Resolves "user_auto_init" and passes the fixed "201" ahead of extra, standard and
     * channelCode, yielding a UserBean.
     */
    public static void jumpInit( String extra,String standard,String channelCode,RequestCallback<UserBean> requestCallback){
        String url = UrlManager.getUrl("user_auto_init");
        HttpManager.getInstance().getService().jumpInit(url,"201",extra,standard,channelCode)
                .map(new HttpManager.HttpRequestFunc<UserBean>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Unlike the other calls here, no UrlManager key is resolved and no URL argument is passed;
     * the service method gets only channelCode, sign and "201".
     */
    public static void getHostUrl(String channelCode, String sign,RequestCallback<HostUrlBean> requestCallback){
        HttpManager.getInstance().getService().getHostUrl(channelCode,sign,"201")
                .map(new HttpManager.HttpRequestFunc<HostUrlBean>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Server time is delivered to the callback as a String, not as a number.
     */
    public static void getServerTime(RequestCallback<String> requestCallback){
        String url = UrlManager.getUrl("send_server_time");
        HttpManager.getInstance().getService().getServerTime(url)
                .map(new HttpManager.HttpRequestFunc<String>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Fetches an IMTokenData from "ws_third_token"; only the URL is sent.
     */
    public static void getWSToken(RequestCallback<IMTokenData> requestCallback){
        String url = UrlManager.getUrl("ws_third_token");
        HttpManager.getInstance().getService().getWSToken(url)
                .map(new HttpManager.HttpRequestFunc<IMTokenData>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    public static void getMySelfInfo(RequestCallback<UserBean> requestCallback){
        String url = UrlManager.getUrl("self_info");
        HttpManager.getInstance().getService().getMySelfInfo(url)
                .map(new HttpManager.HttpRequestFunc<UserBean>()).compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Builds a multipart sign-up request from an optional image part plus a map of text parts
     * keyed by field name, posts both to "user_init", and delivers the resulting UserBean to
     * uploadCallback rather than a RequestCallback.
     */
    public static void userInit(String birth,String country ,String file,String headRandom,String name,boolean male, String adChannel,String inviteCode,String language,String mobileCountry,UploadCallback<UserBean> uploadCallback){
        MultipartBody.Part body =null;
        // A non-empty path is read as a File and sent as image/png under "headPic" with the file's
        // own name; TextUtils.isEmpty treats null as empty too.
        if(!TextUtils.isEmpty(file))
        {
            File files = new File(file);
            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), files);
            String filename = files.getName();
            int len = filename.length();
            // 非 ASCII 可见字符转成 \\uXXXX 形式（结果未使用）
            for (int i = 0; i < len; i++) {
                char hanzi =filename.charAt(i);
                if(hanzi > 31 && hanzi < 127) continue;
                String unic = String.format("\\u%04x",(int)hanzi);
            }

            body = MultipartBody.Part.createFormData("headPic", files.getName() , requestFile);
        }else{
            // With no file, a part with an empty name and value is still built, so the body passed
            // to userInit is never null.
            body = MultipartBody.Part.createFormData("","");
        }

        HashMap<String,RequestBody> params = new HashMap<>();
        RequestBody birthday = RequestBody.create(null, birth);
        RequestBody rCountry = RequestBody.create(null, country);
        RequestBody nickName = RequestBody.create(null, name);
        RequestBody mobileCountryBody = RequestBody.create(null,mobileCountry);
        RequestBody languageBody = RequestBody.create(null,language);
        RequestBody urlBody = RequestBody.create(null, headRandom);
        // Example: male=true sends "1", male=false sends "2".
        RequestBody sex = RequestBody.create(null, male ? "1" : "2");
        // inviteUserCode and adChannel are added only when non-empty, so the server sees those
        // keys absent rather than blank; the seven keys put below are always sent.
        if (!TextUtils.isEmpty(inviteCode)) {
            RequestBody inviteUserCode = RequestBody.create(null, inviteCode);
            params.put("inviteUserCode", inviteUserCode);
        }
        if (!TextUtils.isEmpty(adChannel)) {
            RequestBody channelCode = RequestBody.create(null, adChannel);
            params.put("adChannel", channelCode);
        }

        params.put("birthday",birthday);
        params.put("country",rCountry);
        params.put("nickName",nickName);
        params.put("mobileCountry",mobileCountryBody);
        params.put("language",languageBody);
        params.put("randomHeadPic",urlBody);
        params.put("sex",sex);

        String url = UrlManager.getUrl("user_init");
        HttpManager.getInstance().getService().userInit(url,body,params).map(new HttpManager.HttpRequestFunc<UserBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(uploadCallback);
    }

    public static void queryAccountVerifyCode(RequestCallback<String> requestCallback){
        HttpManager.getInstance().getService().queryAccountVerifyCode(UrlManager.getUrl("query_account_verify_code")).map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * Sends phone and verifyCode as a JSON string to "third_login", with registerType as a
     * separate argument.
     */
    public static void thirdLogin(String phone, String verifyCode, String registerType, RequestCallback<UserBean> requestCallback){
        JSONObject object = new JSONObject();
        try {
            object.put("phone",phone);
            object.put("verifyCode",verifyCode);
            HttpManager.getInstance().getService().thirdLogin(UrlManager.getUrl("third_login"),registerType,object.toString())
                    .map(new HttpManager.HttpRequestFunc<UserBean>())
                    .compose(RxMainHelper.applySchedulers())
                    .subscribe(requestCallback);
        } catch (JSONException e) {
            // If building the JSON fails, the trace is printed and no request is made, so
            // requestCallback is never called.
            e.printStackTrace();
        }
    }

    /**
     * Builds the account-login JSON with password, timestamp, sign, verifyCode,
     * verifyCodeVersion=true and appId "201", logs a copy, then posts the full object;
     * registerType travels both in the body and as its own argument.
     */
    public static void accountLogin(String userAccount, String savePass,String registerType,String timestamp,
                                    String sign,String verifyCode, RequestCallback<UserBean> requestCallback) {


        JSONObject object = new JSONObject();
        try {
            object.put("userAccount",userAccount);
            object.put("userPassword",savePass);
            object.put("registerType",registerType);

            object.put("timestamp", timestamp);

            object.put("verifyCode",verifyCode);

            object.put("verifyCodeVersion",true);
            object.put("sign", sign);

            object.put("appId", "201");

            // 日志中不输出密码
            JSONObject logObject = new JSONObject(object.toString());
            // Removing from the copy rather than from object keeps userPassword in the body sent
            // below; doing it on object would strip the password from the request.
            logObject.remove("userPassword");
            LogUtils.i("okhttp ="+logObject);

            HttpManager.getInstance().getService().thirdLogin(UrlManager.getUrl("third_login"),registerType,object.toString())
                    .map(new HttpManager.HttpRequestFunc<UserBean>())
                    .compose(RxMainHelper.applySchedulers())
                    .subscribe(requestCallback);
        } catch (JSONException e) {
            // On JSONException the error is only printed and requestCallback gets no call.
            e.printStackTrace();
        }
    }

    /**
     * responseKey is forwarded unchanged as the body argument where the other third_login calls
     * pass a JSON string they built, so the caller must supply it in the form the endpoint
     * expects.
     */
    public static void thirdLoginByFacebook(String responseKey,String registerType,RequestCallback<UserBean> requestCallback){
        String url = UrlManager.getUrl("third_login");

        HttpManager.getInstance().getService().thirdLogin(url,registerType,responseKey)
                .map(new HttpManager.HttpRequestFunc<UserBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

}
