package com.fenmelor.room.viewmodel

import android.app.Application
import com.lee.module_base.base.mvvm.BaseViewModel

/**
 * @ClassName　UpMicGuideViewModel
 */
class UpMicGuideViewModel(app: Application) : BaseViewModel(app)
