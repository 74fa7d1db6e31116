/*
 * A view model with no members of its own, built only from BasicViewModel with the application.
 */
package com.fenmelor.red.viewmodel

import android.app.Application
import com.lee.module_base.base.fragment.BasicViewModel

class RedPacketNoViewModel(application: Application) : BasicViewModel(application)
