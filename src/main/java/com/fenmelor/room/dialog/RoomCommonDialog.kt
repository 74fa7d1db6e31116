/*
 * Shows a BaseSlice's root view inside a full-height dialog whose gravity can be set by the
 * caller. setSlice must be called before the dialog builds its views, because initData attaches
 * whatever slice is held at that moment. The slice is closed through its own onClose when
 * firstContainer is tapped, and the dialog dismisses itself when a close event names that same
 * slice instance. Dismissing drops the reference to the slice.
 */
package com.fenmelor.room.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import com.fenmelor.databinding.DialogRoomCommonBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomGiftViewModel
import com.lee.module_base.base.activity.SliceActivity
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.RxViewUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomCommonDialog<T : SliceActivity> :
    BaseBindingDialogFragment<RoomGiftViewModel, DialogRoomCommonBinding>() {
    /**
     * Set by setSlice and cleared in onDismiss.
     */
    private var mSlice: BaseSlice<T>? = null
    private var mGravity = Gravity.BOTTOM

    val slice: BaseSlice<T>?
        get() = mSlice

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptBaseEvent(event: BaseEvent<*>) {
        // 1013: close request for the slice shown in this dialog
        if (event.code == EventKey.EVENT_CLOSE_ROOM_DIALOG) {
            // The check uses identity (===), so only the exact slice instance shown here closes
            // this dialog, even if other instances would be equal.
            if (event.data === mSlice) {
                dialog?.let {
                    if (it.isShowing) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_common
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return mGravity
    }

    override fun initViews(view: View) {
        // Registers for events so that the @Subscribe method above receives close requests.
        registerEvent()
    }

    override fun initData() {
        // The slice's root view may still be attached to an earlier parent; an Android view can
        // have only one parent, so it is detached before being added here.
        binding.secondContainer.removeAllViews()
        mSlice?.let {
            val parent: ViewParent? = it.rootView.parent
            if (parent != null) {
                if (parent is ViewGroup) {
                    parent.removeView(it.rootView)
                }
            }
            binding.secondContainer.addView(it.rootView)
        }
        // Tapping firstContainer does not dismiss the dialog directly; it calls the slice's
        // onClose.
        RxViewUtils.setOnClickListeners(binding.firstContainer) {
            mSlice?.onClose()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the slice means later close events no longer match, and the dialog stops
        // holding the slice after it is gone.
        mSlice = null
    }

    fun setDialogGravity(gravity: Int) {
        mGravity = gravity
    }

    fun setSlice(item: BaseSlice<T>) {
        LogUtils.d("RoomCommonDialog_setSlice", "RoomCommonDialog----->$item")
        // The slice gets this dialog as its fragment context before it is stored for initData to
        // attach.
        item.apply {
            setFragmentContext(this@RoomCommonDialog)
            mSlice = this
        }

    }
}
