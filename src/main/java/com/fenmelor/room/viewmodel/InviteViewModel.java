/*
 * A BaseViewModel subclass that holds no state; loadData has an empty body, so calling it does
 * nothing.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lee.module_base.base.mvvm.BaseViewModel;

public class InviteViewModel extends BaseViewModel {

    public InviteViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
    }
}
