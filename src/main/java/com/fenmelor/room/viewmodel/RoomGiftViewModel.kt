/*
 * Only subclasses BaseViewModel, adding no members of its own.
 */
package com.fenmelor.room.viewmodel

import android.app.Application

import com.lee.module_base.base.mvvm.BaseViewModel

class RoomGiftViewModel(app: Application) : BaseViewModel(app)
