/*
 * Base ViewModel that holds the application and two single-delivery event streams, for error codes
 * and a nullable load state, and observes lifecycles it is added to.
 */
package com.lee.module_base.base.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import com.lee.module_base.base.event.SingleLiveEvent

abstract class BasicViewModel(application: Application) : AndroidViewModel(application),
    DefaultLifecycleObserver {

    /**
     * 错误的编码事件
     */
    val errorCodeEvent = SingleLiveEvent<Int>()
    var loadState = SingleLiveEvent<Int?>()
}
