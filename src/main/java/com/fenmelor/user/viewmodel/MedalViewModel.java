/*
 * Fetches a user's medal data over HTTP and exposes the results to observers through LiveData
 * fields. loadMedalData sends two separate profile requests, one for the current medal and one for
 * the medal warehouse. Each response fills only the field that matches its type string, and both
 * responses may post the noble type. loadMedalDetail separately requests the progress list for one
 * medal for the logged-in user. Results are posted with postValue, and a null response leaves the
 * existing value in place.
 */
package com.fenmelor.user.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.user.helper.MedalHelper;

import com.lee.module_base.api.bean.user.MedalDetailBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedalViewModel extends BaseViewModel {

    //当前佩戴的勋章
    public MutableLiveData<UserProfileBean.MedalBeans> currentMedal = new MutableLiveData<>();

    //勋章仓库
    public MutableLiveData<UserProfileBean.MedalBeans> warehouseMedal = new MutableLiveData<>();

    //用户的勋章详情
    public MutableLiveData<List<MedalDetailBean>> medalDetails = new MutableLiveData<>();

    //贵族类型
    public MutableLiveData<Integer> nobleType = new MutableLiveData<>();

    public MedalViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        new MedalHelper();
    }


    /**
     * 加载勋章的详情
     */
    public void loadMedalDetail(long medalId) {
        // The endpoint is looked up by key, and both the medal id and the current user's id from
        // UserManager are sent as strings.
        String api = UrlManager.getUrl("user_medal_progress");
        HttpManager.getInstance().getService().getMedalDetail(api, String.valueOf(medalId), String.valueOf(UserManager.getInstance().getUserId()))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<List<MedalDetailBean>>() {
                    @Override
                    public void onError(ApiException ex) {

                    }

                    @Override
                    public void onSuccess(List<MedalDetailBean> dataBean) {
                        // A null list is dropped rather than posted, so observers keep the details
                        // they already had.
                        if (dataBean != null) {
                            medalDetails.postValue(dataBean);
                        }
                    }
                });
    }


    /**
     * 加载用户的个人信息
     */
    public void loadUserProfile(long uid, String type) {
        String api = UrlManager.getUrl("user_profile");
        // Every call adds userId and userNoble, whatever the type. The flag keys carry empty
        // strings, so only whether a key is present differs between calls.
        Map<String, String> param = new HashMap<>(1);
        param.put("userId", String.valueOf(uid));
        param.put("userNoble", "");
        // The type string decides which extra section key is sent. Any other value sends only
        // userId and userNoble, and onSuccess then posts no medal field.
        if (TextUtils.equals("currentMedal", type)) {
            //当前勋章
            param.put("medalCurrent", "");
        } else if (TextUtils.equals("medalWarehouse", type)) {
            //勋章仓库
            param.put("medalWareHouse", "");
        }

        HttpManager.getInstance().getService().getUserProfile(api, param)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<UserProfileBean>() {
                    @Override
                    public void onError(ApiException ex) {

                    }

                    @Override
                    public void onSuccess(UserProfileBean dataBean) {
                        if (dataBean != null) {
                            // The type captured from the caller also picks which LiveData to fill,
                            // so a "currentMedal" response never touches warehouseMedal.
                            if (TextUtils.equals("currentMedal", type)) {
                                UserProfileBean.MedalBeans currentMedalDto = dataBean.medalCurrent;
                                if (currentMedalDto != null) {
                                    currentMedal.postValue(currentMedalDto);
                                }
                            } else if (TextUtils.equals("medalWarehouse", type)) {
                                UserProfileBean.MedalBeans medalWarehouseDto = dataBean.medalWarehouse;
                                if (medalWarehouseDto != null) {
                                    warehouseMedal.postValue(medalWarehouseDto);
                                }
                            }

                            //贵族身份
                            UserProfileBean.UserNoble userNoble = dataBean.userNoble;
                            // The noble type is posted whenever the profile carries noble data,
                            // whatever the medal type, so one loadMedalData call can post it
                            // twice.
                            if (userNoble != null && userNoble.getData() != null) {
                                nobleType.postValue(userNoble.getData().getNobleType());
                            }
                        }
                    }
                });
    }


    /**
     * The two requests are not ordered, so observers must not assume whether currentMedal or
     * warehouseMedal arrives first.
     */
    public void loadMedalData(long uid) {
        loadUserProfile(uid, "currentMedal");
        loadUserProfile(uid, "medalWarehouse");
    }
}
