/*
 * MutableLiveData that delivers each setValue at most once: setValue raises a shared pending flag,
 * and the wrapped observers consume it before forwarding.
 */
package com.lee.module_base.base.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Description:liveData 事件处理
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    /**
     * 每次setValue后只分发一次
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // compareAndSet clears the shared flag, so with several observers only the first to
            // run receives the value.
            if (mPending.compareAndSet(true, false)) {//原子类boolean 0 false  1 true
                observer.onChanged(it)
            }

        }
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Goes through setValue, so observers receive null.
        value = null
    }
}
