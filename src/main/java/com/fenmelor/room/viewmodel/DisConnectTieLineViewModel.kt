package com.fenmelor.room.viewmodel

import android.app.Application

import com.lee.module_base.base.mvvm.BaseViewModel

/**
 * 描述：断开连接
 */
class DisConnectTieLineViewModel(app: Application) : BaseViewModel(app) {

}
