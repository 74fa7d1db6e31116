/*
 * Empty view model that fills the record activity's type parameter.
 */
package com.fenmelor.red.activity

import android.app.Application
import com.lee.module_base.base.fragment.BasicViewModel

class RedPacketRecordViewModel(app: Application) : BasicViewModel(app) {

}
