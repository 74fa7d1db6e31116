/*
 * Loads the host URL map and app config from a bootstrap endpoint at startup. fetchHostUrl sends
 * the stored version; on success applyConfig writes config values to SPUtils, and applyHostUrls
 * hands the URL map to UrlManager and caches it unless its version matches the stored one. When
 * the response has no URLs or the request fails, loadCachedHostUrls uses the last cached map.
 * hostUrlState reports the outcome, 0 when a URL map was applied and 1 when none was available.
 */
package com.fenmelor.login.viewmodule;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.request.LoginRequest;
import com.lee.module_base.base.db.bean.HostUrlBean;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NetUtils;
import com.lee.module_base.utils.SPUtils;

import java.util.Map;

public class SplashViewModel extends BaseViewModel {
    /**
     * Every outcome of fetchHostUrl posts exactly one value here.
     */
    public MutableLiveData<Integer> hostUrlState = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 保存config，任一为空时都存 "0"
     */
    private void saveConfig(String simplify, String notice) {
        // Empty strings still reach this check, since applyConfig only filters out null.
        if (TextUtils.isEmpty(simplify) || TextUtils.isEmpty(notice)) {
            SPUtils.getInstance().put("config_simplify", "0");
            SPUtils.getInstance().put("config_notice", "0");
        } else {
            SPUtils.getInstance().put("config_simplify", simplify);
            SPUtils.getInstance().put("config_notice", notice);
        }
    }

    /*Load URL*/
    private void loadCachedHostUrls() {
        // Holds the JSON of the last saved URL map, written by applyHostUrls.
        String historyUrl = SPUtils.getInstance().getString("host_url_base");
        if (TextUtils.isEmpty(historyUrl)) {
            // 没有历史版本则清空一下本地存储的版本号
            SPUtils.getInstance().remove("host_url_version");
            hostUrlState.postValue(1);
        } else {
            Map<String, String> urlMap = GsonUtil.gsonToMap(historyUrl);
            UrlManager.put(urlMap);
            hostUrlState.postValue(0);
        }
    }

    private void applyConfig(HostUrlBean mHostUrlBean) {
        // A non-numeric examineApp makes Integer.parseInt throw, and the values after it are then
        // not saved.
        if (mHostUrlBean.getConfig() != null) {
            if (!TextUtils.isEmpty(mHostUrlBean.getConfig().getExamineApp())) {
                LogUtils.i("getConfig" + GsonUtil.GsonString(mHostUrlBean.getConfig()));
                // The same parsed value is stored under two keys, and the beta flag is stored only
                // when examineApp is non-empty.
                SPUtils.getInstance().put("is_hide_iran_code", Integer.parseInt(mHostUrlBean.getConfig().getExamineApp()));
                int examineApp = Integer.parseInt(mHostUrlBean.getConfig().getExamineApp());
                SPUtils.getInstance().put("url_config_examine_app_code", examineApp);
                SPUtils.getInstance().put("url_config_game_beta", mHostUrlBean.getConfig().getBeta());
            }
            // Both values must be non-null to be passed on; otherwise the stored config is left as
            // it was.
            if (mHostUrlBean.getConfig().getSimplify() != null && mHostUrlBean.getConfig().getNotice() != null) {
                saveConfig(
                        mHostUrlBean.getConfig().getSimplify(),
                        mHostUrlBean.getConfig().getNotice());
            }
        }
    }

    /*保存国家地区码*/
    private void saveCountryCode(String region) {
        // An empty region or "default" falls back to the country code taken from the device.
        if (!TextUtils.isEmpty(region) && !region.equals("default")) {
            SPUtils.getInstance().put("COUNTRY_CODE", region);
        } else {
            SPUtils.getInstance().put("COUNTRY_CODE", NetUtils.getDeviceCountryCode());
        }
    }

    private void applyHostUrls(HostUrlBean mHostUrlBean) {

        saveCountryCode(mHostUrlBean.region);

        String historyVersion = SPUtils.getInstance().getString("host_url_version");// 历史版本号
        // 历史版本和当前版本相同，则不需要保存，直接应用
        if (historyVersion.equals(mHostUrlBean.version)) {
            UrlManager.put(mHostUrlBean.navs);
            hostUrlState.postValue(0);
            return;
        }

        //保存 URL数据 并且应用
        UrlManager.put(mHostUrlBean.navs);
        SPUtils.getInstance().put("host_url_base", GsonUtil.toJson(mHostUrlBean.navs));

        // Each entry gets its own key with a "url_" prefix, e.g. key "api" is stored as "url_api".
        for (Map.Entry<String, String> entry : mHostUrlBean.navs.entrySet()) {
            SPUtils.getInstance().put("url_" + entry.getKey(), entry.getValue());
        }
        // The version is written after the URL entries and is compared on the next fetch.
        SPUtils.getInstance().put("host_url_version", mHostUrlBean.version);
        hostUrlState.postValue(0);

    }

    /*开始拉取URL*/
    public void fetchHostUrl() {
        // The bootstrap URL can be overridden by a system property, otherwise the built-in default
        // is used.
        String baseHostUrl = System.getProperty("app.bootstrap_url", "https://api.voicechat.example/app/uri/");//写死初始json域名
        // Sent to the server together with the request for the URL map.
        String currentVersion = SPUtils.getInstance().getString("host_url_version");
        LoginRequest.getHostUrl(baseHostUrl, currentVersion, new RequestCallback<HostUrlBean>() {
            @Override
            public void onSuccess(HostUrlBean hostUrlBean) {
                //处理配置项
                if (hostUrlBean != null) {
                    // Config is applied even when the response holds no URLs.
                    applyConfig(hostUrlBean);
                }
                // A null, missing or empty nav map falls back to the cached URLs.
                if (hostUrlBean != null && hostUrlBean.navs != null && !hostUrlBean.navs.isEmpty()) {
                    applyHostUrls(hostUrlBean);
                } else {//navs 为空或者为0的时候使用加载本地历史域名
                    loadCachedHostUrls();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A request failure uses the cached map too, so startup can go on offline if a map
                // was saved earlier.
                loadCachedHostUrls();
            }
        });
    }
}
