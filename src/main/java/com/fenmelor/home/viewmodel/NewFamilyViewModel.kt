/*
 * Declares an empty ViewModel that adds nothing to BaseViewModel.
 */
package com.fenmelor.home.viewmodel

import android.app.Application
import com.lee.module_base.base.mvvm.BaseViewModel

class NewFamilyViewModel(application: Application) : BaseViewModel(application) {
}
