/*
 * Runs a user search by id through UserRequest and exposes the outcome as LiveData: loadState
 * reports progress and searchResults carries the returned list for observers.
 */
package com.fenmelor.friend.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.List;

public class UserSearchViewModel extends BaseViewModel {

    /**
     * Holds the latest search result list; it is written only from the success callback.
     */
    public MutableLiveData<List<UserProfileBean.UserBean.DataBeanXXXX>> searchResults = new MutableLiveData<>();

    public UserSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts loadState 1 before the request, then 3 on error, or 2 followed by the results on
     * success. On error searchResults keeps its previous value. postValue is used because the
     * callback may run off the main thread.
     */
    public void search(String userId) {
        loadState.postValue(1);
        UserRequest.search(userId, new RequestCallback<List<UserProfileBean.UserBean.DataBeanXXXX>>() {
            @Override
            public void onError(ApiException error) {
                loadState.postValue(3);
            }

            @Override
            public void onSuccess(List<UserProfileBean.UserBean.DataBeanXXXX> response) {
                loadState.postValue(2);
                searchResults.postValue(response);
            }
        });
    }
}
