/*
 * Wraps the app's user-related HTTP endpoints as static methods that share one chain. Each method
 * resolves an endpoint URL by key through UrlManager and calls the matching method on
 * HttpManager's shared service. It then maps the response through HttpManager.HttpRequestFunc,
 * applies RxMainHelper's schedulers and subscribes the caller's callback, so results and errors
 * reach the caller only through that callback. Some methods bind the subscription to a
 * LifecycleOwner or BaseViewModel through RxLife, while keepLive and refreshToken subscribe empty
 * callbacks and drop their results. The profile background upload also compresses the image and
 * builds a multipart body before entering the same chain.
 */
package com.lee.module_base.api.request;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.fenmelor.util.ImageCompressor;

import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.user.DayDetailBean;
import com.lee.module_base.api.bean.user.DaysDetailBean;
import com.lee.module_base.api.bean.user.FirstRechargeBean;
import com.lee.module_base.api.bean.user.GameCoinExchangeResultBean;
import com.lee.module_base.api.bean.user.GameCoinProductBean;
import com.lee.module_base.api.bean.user.InviteCoinDataBean;
import com.lee.module_base.api.bean.user.InviteRewardBean;
import com.lee.module_base.api.bean.user.InviteTopData;
import com.lee.module_base.api.bean.user.NewFirstRechargeListBean;
import com.lee.module_base.api.bean.user.NobelLevelBean;
import com.lee.module_base.api.bean.user.RichesLevelBean;
import com.lee.module_base.api.bean.user.UserBindBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.body.UploadBody;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.ObservableConverter;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields and keeps no state between calls. Every method fires its request as soon as it
 * is called, and nothing here orders, queues or deduplicates requests, so two calls send two
 * requests.
 */
public class UserRequest {
    /**
     * Sends the query as a parameter map rather than in the URL. The value put under "userId" is
     * the region argument exactly as given.
     */
    public static void user_profile(RequestCallback<UserProfileBean> callback, String region) {
        String url = UrlManager.getUrl("user_profile");
        // The map is created with capacity 1 but receives two entries. ArrayMap grows on the
        // second put, so the capacity only affects the first allocation.
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("userId", region);
        // The "user" key is sent on every call, always with an empty value, whatever the caller
        // passes.
        params.put("user", "");
        HttpManager.getInstance()
                .getService()
                .getUserProfile(url, params)
                .map(new HttpManager.HttpRequestFunc<UserProfileBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Builds the query string by hand instead of using a parameter map: userId carries region, and
     * each string in data becomes an extra key with an empty value. For example, a URL
     * "base/profile" with region 7 and data ["user","level"] becomes
     * "base/profile?userId=7&user=&level=". Keys are appended without URL encoding, and a null
     * list throws NullPointerException at the loop.
     */
    public static void user_profile(RequestCallback<UserProfileBean> callback, long region, List<String> data) {
        String url = UrlManager.getUrl("user_profile");
        StringBuilder urlStringBuilder = new StringBuilder(url);
        // Joins userId with "?" when the URL from UrlManager has no query yet, and with "&"
        // otherwise. If the URL already ends in "?a=1", the result becomes "...?a=1&userId=7".
        if (!url.contains("?")) {
            urlStringBuilder.append("?");
            urlStringBuilder.append("userId=").append(region);
        } else {
            urlStringBuilder.append("&").append("userId=").append(region);
        }

        // An empty list leaves only userId in the query. Duplicate keys are appended as many times
        // as they appear.
        for (String key : data) {
            urlStringBuilder.append("&").append(key).append("=");
        }
        HttpManager.getInstance()
                .getService()
                .getUserProfile(urlStringBuilder.toString())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Scopes the request to the owner's lifecycle through RxLife.as, then delegates to the
     * converter overload so the URL building lives in one place for the scoped forms.
     */
    public static void user_profile(LifecycleOwner owner, RequestCallback<UserProfileBean> callback, long region, List<String> data) {
        user_profile(RxLife.as(owner), callback, region, data);
    }

    /**
     * Works the same as the LifecycleOwner form, but the subscription is scoped to the view model
     * through RxLife.
     */
    public static void user_profile(BaseViewModel viewModel, RequestCallback<UserProfileBean> callback, long region, List<String> data) {
        user_profile(RxLife.as(viewModel), callback, region, data);
    }

    /**
     * Builds the URL exactly as the unscoped overload with a long region does; the only difference
     * is the .as(converter) step after the schedulers. A change to the query format has to be made
     * in both overloads that take a long region, or scoped and unscoped callers will send
     * different URLs.
     */
    public static void user_profile(ObservableConverter<UserProfileBean, ObservableLife<UserProfileBean>> converter, RequestCallback<UserProfileBean> callback, long region, List<String> data) {
        String url = UrlManager.getUrl("user_profile");
        StringBuilder urlStringBuilder = new StringBuilder(url);
        if (!url.contains("?")) {
            urlStringBuilder.append("?");
            urlStringBuilder.append("userId=").append(region);
        } else {
            urlStringBuilder.append("&").append("userId=").append(region);
        }
        for (String key : data) {
            urlStringBuilder.append("&").append(key).append("=");
        }
        HttpManager.getInstance()
                .getService()
                .getUserProfile(urlStringBuilder.toString())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .as(converter)
                .subscribe(callback);
    }

    /**
     * Page number, size and type go to the service unchanged, and the callback receives a
     * DaysDetailBean. The balance and gift variants below also take a day string and return a
     * DayDetailBean.
     */
    public static void getConsumeDetail(int pageNum, int pageSize, int type, RequestCallback<DaysDetailBean> callback) {
        String url = UrlManager.getUrl("consume_detail");
        HttpManager.getInstance()
                .getService()
                .getConsumeDetail(url, pageNum, pageSize, type)
                .map(new HttpManager.HttpRequestFunc<DaysDetailBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getConsumeBalance(int pageNum, int pageSize, int type, String day, RequestCallback<DayDetailBean> callback) {
        String url = UrlManager.getUrl("consume_balance");
        HttpManager.getInstance()
                .getService()
                .getConsumeBalance(url, pageNum, pageSize, type, day)
                .map(new HttpManager.HttpRequestFunc<DayDetailBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getConsumeGiftDetail(int pageNum, int pageSize, int type, String day, RequestCallback<DayDetailBean> callback) {
        String url = UrlManager.getUrl("consume_gift_detail");
        HttpManager.getInstance()
                .getService()
                .getConsumeGiftDetail(url, pageNum, pageSize, type, day)
                .map(new HttpManager.HttpRequestFunc<DayDetailBean>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * userId + "" gives the same text for a non-null String and the literal "null" when userId is
     * null, so the service never receives a null here.
     */
    public static void getFaceToFaceTimes(String userId, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("user_brush_info");
        HttpManager.getInstance()
                .getService()
                .faceToFaceTimes(url, userId + "")
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Sends one heartbeat per call. onError and onSuccess are empty, so a failure is swallowed and
     * nothing is reported back to the caller.
     */
    public static void keepLive() {
        String url = UrlManager.getUrl("user_heartbeat");
        HttpManager.getInstance()
                .getService()
                .userKeepLive(url)
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String response) {

                    }
                });
    }

    /**
     * Sends the current time in milliseconds with the request and discards the response the same
     * way keepLive does. This method neither stores nor passes on the returned string.
     */
    public static void refreshToken() {
        String url = UrlManager.getUrl("refresh_token");
        HttpManager.getInstance()
                .getService()
                .refreshToken(url, System.currentTimeMillis())
                .map(new HttpManager.HttpRequestFunc<String>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String response) {

                    }
                });
    }

    /**
     * Scopes the search by the current user's own region, read from UserManager when the call is
     * made rather than taken from an argument. Matches arrive as a list of
     * UserProfileBean.UserBean.DataBeanXXXX.
     */
    public static void search(String userInfoName, RequestCallback<List<UserProfileBean.UserBean.DataBeanXXXX>> callback) {
        String url = UrlManager.getUrl("user_search");
        HttpManager.getInstance()
                .getService()
                .searchUser(url, userInfoName, UserManager.getInstance().getSelfRegion())
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    // 修改showid
    public static void changeShowId(String uid, String userId, int updateType, RequestCallback<String> requestCallback) {
        // Forwards uid, userId and updateType unchanged, and the callback gets the mapped string
        // result.
        String url = UrlManager.getUrl("update_user_surfing_show");
        HttpManager.getInstance()
                .getService()
                .changeShowId(url, uid, userId, updateType)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(requestCallback);
    }

    /**
     * @param file     文件
     * @param callback 返回的数据
     */
    public static void customUserProfileBg(File file, UploadCallback<SendGiftResultBean> callback) {
        // A missing file returns before any work is done, so in that case the callback is never
        // invoked and the caller gets no error.
        if (!file.exists()) {
            return;
        }
        // Compression uses the application context from AppUtils.
        File compressedFile = ImageCompressor.with(AppUtils.getContext()).compress(file);
        // The compressed file replaces the original only if it exists on disk; otherwise the
        // original file is uploaded as is.
        if (compressedFile.exists()) {
            file = compressedFile;
        }
        // The part is labelled image/jpg whether the file came from the compressor or is the
        // original.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // UploadBody wraps the raw body together with the same callback that later receives the
        // server result.
        UploadBody<SendGiftResultBean> body = new UploadBody<>(requestBody, callback);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        String fileName = file.getName();
        // 非可打印 ASCII 字符转成 \\uXXXX 形式
        StringBuilder sb = new StringBuilder();
        for (char c : fileName.toCharArray()) {
            if (c > 0x1F && c < 0x7F) {
                sb.append(c);
            } else {
                // Escaping works per Java char, so a character outside the Basic Multilingual
                // Plane produces two escapes, one for each surrogate. The hex digits are lowercase
                // and padded to four places.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        // The escaped name becomes the part's filename under the form field "image". setType(FORM)
        // sends the body as multipart/form-data.
        multiBuilder.addFormDataPart("image", sb.toString(), body);
        multiBuilder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = multiBuilder.build();
        String url = UrlManager.getUrl("user_custom_profile");
        HttpManager.getInstance()
                .getService()
                .customUserProfileBg(url, multipartBody)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Binds the request to the owner's lifecycle through RxLife.as before subscribing; most other
     * methods in this class subscribe without a scope.
     */
    public static void loadFirstRechargeDay(LifecycleOwner owner, RequestCallback<FirstRechargeBean> callback) {
        String url = UrlManager.getUrl("recharge_user_schedule");
        HttpManager.getInstance()
                .getService()
                .userFirstRecharge(url)
                .map(new HttpManager.HttpRequestFunc<FirstRechargeBean>())
                .compose(RxMainHelper.applySchedulers())
                .as(RxLife.as(owner))
                .subscribe(callback);
    }

    public static void updateLanguage(String language, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("user_update_language_attr");
        HttpManager.getInstance()
                .getService()
                .updateLanguage(url, language)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * The boxed Long region is passed straight to the service, and the callback receives a Long
     * from the mapped response.
     */
    public static void updateRegion(Long region, RequestCallback<Long> callback) {
        String url = UrlManager.getUrl("user_update_region_attr");
        HttpManager.getInstance()
                .getService()
                .updateRegion(url, region)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getNobelLevelInfo(RequestCallback<List<NobelLevelBean>> callback) {
        String url = UrlManager.getUrl("noble_info_level");
        HttpManager.getInstance()
                .getService()
                .getNobleLevelInfo(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Forwards type without any range check, and the callback receives the mapped list of
     * RichesLevelBean.
     */
    public static void loadRichCharmLevel(int type, RequestCallback<List<RichesLevelBean>> callback) {
        String url = UrlManager.getUrl("riches_charm_level");
        HttpManager.getInstance()
                .getService()
                .loadRichCharmLevel(url, type)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void loadInviteData(RequestCallback<InviteRewardBean> callback) {
        String url = UrlManager.getUrl("recharge_reward");
        HttpManager.getInstance()
                .getService()
                .loadInviteData(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getReward(RequestCallback<String> callback) {
        String url = UrlManager.getUrl("receive_recharge_reward");
        HttpManager.getInstance()
                .getService()
                .getInviteReward(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getFirstGameAward(RequestCallback<Integer> callback) {
        String url = UrlManager.getUrl("draw_first_task_award");
        HttpManager.getInstance()
                .getService()
                .getFirstGameAward(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void loadNewRechargeSchedule(RequestCallback<NewFirstRechargeListBean> callback) {
        String url = UrlManager.getUrl("recharge_new_user_schedule");
        HttpManager.getInstance()
                .getService()
                .getNewRechargeSchedule(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Uses the same endpoint key as loadRechargeChance, but this form maps through
     * HttpRequestFunc, so the callback gets only the Long payload.
     */
    public static void loadNewRechargeChance(RequestCallback<Long> callback) {
        String url = UrlManager.getUrl("recharge_add_chance");
        HttpManager.getInstance()
                .getService()
                .getNewRechargeChance(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Skips the HttpRequestFunc step, so the callback receives the whole BaseBean<Long> wrapper
     * from the service rather than the Long inside it.
     */
    public static void loadRechargeChance(RequestCallback<BaseBean<Long>> callback) {
        String url = UrlManager.getUrl("recharge_add_chance");
        HttpManager.getInstance()
                .getService()
                .getNewRechargeChance(url)
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * The parameters arrive as userId, banTime, banType, but the service call takes userId,
     * banType, banTime. Keep this reordering in step when changing either signature; banTime is a
     * String and banType an int.
     */
    public static void adminBanUser(int userId, String banTime, int banType, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("forbid_state");
        HttpManager.getInstance()
                .getService()
                .adminBanUser(url, userId, banType, banTime)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void bindAccount(String account, String password, RequestCallback<UserBindBean> callback) {
        String url = UrlManager.getUrl("user_bind_account_password");
        HttpManager.getInstance()
                .getService()
                .userBindAccount(url, account, password)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getBindAccount(RequestCallback<UserBindBean> callback) {
        String url = UrlManager.getUrl("query_user_bind_account_info");
        HttpManager.getInstance()
                .getService()
                .getUserBindAccount(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void loadInviteCode(RequestCallback<String> callback) {
        String url = UrlManager.getUrl("get_user_invite_code");
        HttpManager.getInstance()
                .getService()
                .userInviteCode(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void updateInviteUserInfo(String inviteCode, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("update_invite_user_info");
        HttpManager.getInstance()
                .getService()
                .updateInviteUserInfo(url, inviteCode)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void loadInviteCoinData(RequestCallback<InviteCoinDataBean> callback) {
        String url = UrlManager.getUrl("user_invite_income");
        HttpManager.getInstance()
                .getService()
                .userInviteCoinsData(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * 获取邀请收益排行数据
     */
    public static void loadInviteCoinTopData(RequestCallback<List<InviteTopData>> callback) {
        String url = UrlManager.getUrl("invite_recharge_reward_top");
        HttpManager.getInstance()
                .getService()
                .userInviteTopCoinsData(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * 查询账号是否已存在
     */
    public static void getAccountIsExist(String account, RequestCallback<Boolean> callback) {
        // Forwards account unchanged, and the callback receives the mapped Boolean.
        String url = UrlManager.getUrl("query_user_account_exist");
        HttpManager.getInstance()
                .getService()
                .getAccountIsExist(url, account)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Calls the service method named disbandActive with the user id, the token and the fixed
     * string "1"; callers supply only the first two.
     */
    public static void upLoadFcmToken(String userId, String fcmToken, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("gather_fcm_token");
        HttpManager.getInstance()
                .getService()
                .disbandActive(url, userId, fcmToken, "1")
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public static void getGameCoinProduct(RequestCallback<List<GameCoinProductBean>> callback) {
        String url = UrlManager.getUrl("list_game_coin_product");
        HttpManager.getInstance()
                .getService()
                .getGameCoinProduct(url)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Forwards productId as is, and the callback gets a GameCoinExchangeResultBean from the mapped
     * response.
     */
    public static void exchangeGameCoin(int productId, RequestCallback<GameCoinExchangeResultBean> callback) {
        String url = UrlManager.getUrl("user_buy_game_coin");
        HttpManager.getInstance()
                .getService()
                .exchangeGameCoin(url, productId)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Forwards toUserId and position unchanged, and the callback receives the mapped string
     * result.
     */
    public static void unLockGiftBiog(long toUserId, int position, RequestCallback<String> callback) {
        String url = UrlManager.getUrl("user_unlock_biography");
        HttpManager.getInstance()
                .getService()
                .unLockGiftBiog(url,  toUserId, position)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }
}
