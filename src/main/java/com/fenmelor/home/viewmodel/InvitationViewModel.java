/*
 * Exposes invitation data to an observing screen. Each public method starts one asynchronous
 * request through UserRequest or LoginRequest and, on success, posts the response into its own
 * MutableLiveData field. Because postValue is used, the callbacks may run off the main thread
 * while observers still receive values on the main thread. Only claimReward and
 * updateInviteUserInfo report failures, and both do so through the shared errorCode field; the
 * other loaders ignore errors and leave their field's previous value in place. A successful claim
 * chains into loadInviteData so that inviteReward is refreshed.
 */
package com.fenmelor.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.InviteRewardBean;
import com.lee.module_base.api.bean.user.InviteTopData;
import com.lee.module_base.api.request.LoginRequest;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.List;

public class InvitationViewModel extends BaseViewModel {

    public MutableLiveData<List<InviteTopData>> topInviteData = new MutableLiveData<>();
    public MutableLiveData<String> inviteCode = new MutableLiveData<>();
    public MutableLiveData<InviteRewardBean> inviteReward = new MutableLiveData<>();
    /**
     * Holds the ApiException code from either claimReward or updateInviteUserInfo, so an observer
     * cannot tell from the value alone which call failed.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public MutableLiveData<String> inviteUpdateResult = new MutableLiveData<>();
    public MutableLiveData<UserBean> userInfo = new MutableLiveData<>();

    public InvitationViewModel(@NonNull Application application) {
        super(application);
    }

    public void claimReward(){
        UserRequest.getReward(new RequestCallback<String>() {
            @Override
            public void onSuccess(String userBean) {
                // The response string is discarded. Success only triggers a fresh loadInviteData,
                // whose result reaches inviteReward asynchronously and later than this callback.
                loadInviteData();
            }

            @Override
            public void onError(ApiException ex) {
                errorCode.postValue(ex.getCode());
            }
        });
    }

    public void loadUserInfo(){
        LoginRequest.getMySelfInfo(new RequestCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                userInfo.postValue(userBean);
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * Failures are swallowed, so inviteCode keeps whatever value it last held, or none if no load
     * has succeeded.
     */
    public void loadInviteCode(){
        UserRequest.loadInviteCode(new RequestCallback<String>() {
            @Override
            public void onSuccess(String code) {
                inviteCode.postValue(code);
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    public void loadInviteTopData(){
        UserRequest.loadInviteCoinTopData(new RequestCallback<List<InviteTopData>>() {
            @Override
            public void onSuccess(List<InviteTopData> list) {
                topInviteData.postValue(list);
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    public void updateInviteUserInfo(String code){
        UserRequest.updateInviteUserInfo(code, new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The server's response string is posted unchanged, and its meaning is left to the
                // observer.
                inviteUpdateResult.postValue(s);
            }

            @Override
            public void onError(ApiException ex) {
                errorCode.postValue(ex.getCode());
            }
        });
    }

    public void loadInviteData(){
        UserRequest.loadInviteData(new RequestCallback<InviteRewardBean>() {
            @Override
            public void onSuccess(InviteRewardBean inviteRewardBean) {
                inviteReward.postValue(inviteRewardBean);
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }
}
