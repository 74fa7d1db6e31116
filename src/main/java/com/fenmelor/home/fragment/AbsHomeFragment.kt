/*
 * When a HomeRefreshData event is delivered on the main thread, subclasses re-run autoRefresh,
 * which does nothing unless overridden, but only while userVisibleHint is true.
 */
package com.fenmelor.home.fragment

import androidx.databinding.ViewDataBinding

import com.lee.module_base.api.bean.room.event.HomeRefreshData
import com.lee.module_base.base.fragment.BaseLazyVMFragment
import com.lee.module_base.base.mvvm.BaseViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AbsHomeFragment<VM : BaseViewModel, VDB : ViewDataBinding?> : BaseLazyVMFragment<VM, VDB>() {

    open fun autoRefresh() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(data: HomeRefreshData) {
        // Events arriving while the page is marked not visible are dropped rather than queued.
        if (userVisibleHint) {
            autoRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
