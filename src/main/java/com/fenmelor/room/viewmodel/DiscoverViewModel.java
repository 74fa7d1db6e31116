/*
 * Adds no state or requests; it only passes the Application to BaseViewModel.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lee.module_base.base.mvvm.BaseViewModel;

public class DiscoverViewModel extends BaseViewModel {

    public DiscoverViewModel(@NonNull Application application) {
        super(application);
    }
}
