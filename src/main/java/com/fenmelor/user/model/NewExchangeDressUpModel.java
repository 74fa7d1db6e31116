/*
 * View model with no fields or methods of its own; the constructor only passes the Application to
 * BasicViewModel.
 */
package com.fenmelor.user.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lee.module_base.base.fragment.BasicViewModel;

public class NewExchangeDressUpModel extends BasicViewModel {
    public NewExchangeDressUpModel(@NonNull Application application) {
        super(application);
    }

}
