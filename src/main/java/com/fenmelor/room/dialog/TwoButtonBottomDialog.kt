/*
 * A dialog anchored to the bottom of the screen with a cancel and a confirm button. initView may
 * replace the title, description and both button labels with strings from the arguments bundle,
 * and the confirm button runs the callback stored through setListener.
 */
package com.fenmelor.room.dialog

import android.view.Gravity
import com.fenmelor.databinding.DialogTwoButtonBottomBinding
import com.fenmelor.room.R
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.utils.RxViewUtils

/**
 * 底部双按钮弹窗
 */
class TwoButtonBottomDialog  : BaseBindingDialogFragment<DialogTwoButtonBottomBinding>()  {
    private var listener: (() -> Unit)? = null

    override fun initView() {

        // For each of the four keys, a missing or null argument leaves the text from the layout
        // unchanged.
        arguments?.getString("title")?.let {
            binding.titleText.text = it
        }
        arguments?.getString("describe")?.let {
            binding.describeText.text = it
        }
        arguments?.getString("cancel")?.let {
            binding.cancelButton.text = it
        }
        arguments?.getString("confirm")?.let {
            binding.confirmButton.text = it
        }
        RxViewUtils.setOnClickListeners(binding.cancelButton){
            dismiss()

        }
        RxViewUtils.setOnClickListeners(binding.confirmButton){
            // The dialog is dismissed first, and then the listener runs; if no listener was set,
            // confirm only closes the dialog.
            dismiss()
            listener?.invoke()
        }

    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int = R.layout.dialog_two_button_bottom

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
