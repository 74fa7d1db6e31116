/*
 * Holds no state or methods of its own beyond BaseViewModel.
 */
package com.fenmelor.sud.viewmodel

import android.app.Application

import com.lee.module_base.base.mvvm.BaseViewModel

class CreateSudGameViewModel(application: Application) : BaseViewModel(application)
