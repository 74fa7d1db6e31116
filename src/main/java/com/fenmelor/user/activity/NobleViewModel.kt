/*
 * Empty view model that gives NobleActivityNew its BasicVMActivity type.
 */
package com.fenmelor.user.activity

import android.app.Application

import com.lee.module_base.base.fragment.BasicViewModel

class NobleViewModel(app: Application) : BasicViewModel(app) {
}
