/*
 * Loads a user's profile with only the "charm" section and posts it to userProfile for a screen to
 * observe. One call, loadUserProfile, does all the work; no other state is kept.
 */
package com.fenmelor.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class LevelViewModel extends BaseViewModel {
    public MutableLiveData<UserProfileBean> userProfile = new MutableLiveData<>();

    public LevelViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadUserProfile(long userId) {
        List<String> keys = new ArrayList<>();
        keys.add("charm");
        // The body is posted as received, even when null; a failed request posts nothing, so
        // userProfile keeps its previous value.
        UserRequest.user_profile(this, new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean data) {
                userProfile.postValue(data);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, userId, keys);
    }
}
