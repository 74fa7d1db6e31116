/*
 * Passes the Application to BaseViewModel and adds no state or loaders of its own.
 */
package com.fenmelor.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lee.module_base.base.mvvm.BaseViewModel;

public class CenterViewModel extends BaseViewModel {

    public CenterViewModel(@NonNull Application application) {
        super(application);
    }
}
