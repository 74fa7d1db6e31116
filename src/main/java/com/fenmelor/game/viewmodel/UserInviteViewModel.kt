/*
 * Declares a view model that adds nothing beyond BaseViewModel itself.
 */
package com.fenmelor.game.viewmodel

import android.app.Application

import com.lee.module_base.base.mvvm.BaseViewModel

class UserInviteViewModel(application: Application) :
    BaseViewModel(application) {




}
