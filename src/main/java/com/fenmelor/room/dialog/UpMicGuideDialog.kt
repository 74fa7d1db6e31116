/*
 * A guide dialog about going on mic, with no background dimming and no dismissal by touching
 * outside. It can close only through its buttons: cancel just dismisses it, while confirm
 * dismisses it and then runs callBack. The click handlers are wired in initData, and initViews
 * does nothing.
 */
package com.fenmelor.room.dialog

import android.view.View
import com.fenmelor.databinding.DialogUpMicGuideBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.UpMicGuideViewModel
import com.lee.module_base.utils.RxViewUtils

/**
 * 上麦引导弹窗
 */
class UpMicGuideDialog : BaseBindingDialogFragment<UpMicGuideViewModel, DialogUpMicGuideBinding>() {

    /**
     * The caller assigns this before the user taps confirm; if it is null, confirm only dismisses
     * the dialog.
     */
    var callBack: (() -> Unit)? = null


    override fun getAnimStyle(): Int {
        return R.style.CenterDialog
    }

    override fun getBgAlpha(): Float {
        return 0f
    }

    override fun getCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_up_mic_guide
    }


    override fun initViews(view: View?) {
    }


    override fun initData() {
        RxViewUtils.setOnClickListeners(binding.cancelButton){
            dismiss()
        }
        RxViewUtils.setOnClickListeners(binding.confirmButton){
            dismiss()
            callBack?.invoke()
        }
    }
}
