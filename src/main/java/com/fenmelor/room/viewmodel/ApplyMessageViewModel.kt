package com.fenmelor.room.viewmodel

import android.app.Application

import com.lee.module_base.base.mvvm.BaseViewModel

/**
 * 描述：上麦申请
 */
class ApplyMessageViewModel(app: Application) : BaseViewModel(app) {

}
