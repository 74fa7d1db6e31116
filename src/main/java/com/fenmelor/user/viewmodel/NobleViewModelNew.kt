/*
 * Empty view model with no state or methods beyond BaseViewModel's.
 */
package com.fenmelor.user.viewmodel

import android.app.Application

import com.lee.module_base.base.mvvm.BaseViewModel

class NobleViewModelNew(application: Application) : BaseViewModel(application) {

}
