/*
 * Empty view model that only hands the Application to BaseViewModel and adds no state.
 */
package com.fenmelor.user.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lee.module_base.base.mvvm.BaseViewModel;

public class LevelModel extends BaseViewModel {

    public LevelModel(@NonNull Application application) {
        super(application);
    }

}
