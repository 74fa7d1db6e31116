/*
 * Shows a bottom confirmation sheet for leaving PK, wired like DisConnectTieLineDialog and even
 * using its view model type. titleText only closes the sheet; contentText closes it and then runs
 * the callback from setListener.
 */
package com.fenmelor.room.dialog

import android.view.Gravity
import android.view.View
import com.fenmelor.R
import com.fenmelor.databinding.DialogExitPkBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.viewmodel.DisConnectTieLineViewModel
import com.lee.module_base.utils.RxViewUtils

class ExitPKDialog : BaseBindingDialogFragment<DisConnectTieLineViewModel, DialogExitPkBinding>() {

    /**
     * Stays null unless setListener is called; if it is never set, confirming just closes the
     * sheet.
     */
    private var listener: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_exit_pk
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initViews(view: View?) {
        RxViewUtils.setOnClickListeners(binding.titleText) {
            dismiss()
        }
        RxViewUtils.setOnClickListeners(binding.contentText) {
            dismiss()
            listener?.invoke()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun initData() {
    }


}
