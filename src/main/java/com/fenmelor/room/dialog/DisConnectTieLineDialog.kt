/*
 * Shows a bottom confirmation sheet. Tapping titleText only closes it; tapping contentText closes
 * it and then runs the callback given to setListener.
 */
package com.fenmelor.room.dialog

import android.view.Gravity
import android.view.View
import com.fenmelor.R
import com.fenmelor.databinding.DialogDisConnectTieLineBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.viewmodel.DisConnectTieLineViewModel
import com.lee.module_base.utils.RxViewUtils

class DisConnectTieLineDialog : BaseBindingDialogFragment<DisConnectTieLineViewModel, DialogDisConnectTieLineBinding>() {

    /**
     * This stays null until setListener is called, and while it is null, confirming only dismisses
     * the sheet.
     */
    private var listener: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_dis_connect_tie_line
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initViews(view: View?) {
        RxViewUtils.setOnClickListeners(binding.titleText) {
            dismiss()
        }
        RxViewUtils.setOnClickListeners(binding.contentText) {
            // The dismiss is requested before the callback runs, so the callback should not rely
            // on this dialog staying shown.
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
