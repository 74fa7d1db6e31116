/*
 * Holds no state or methods beyond the constructor, which passes Application to BaseViewModel.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lee.module_base.base.mvvm.BaseViewModel;

public class RoomUserViewModel extends BaseViewModel {
    public RoomUserViewModel(@NonNull Application application) {
        super(application);
    }
}
