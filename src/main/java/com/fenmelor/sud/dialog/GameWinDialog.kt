/*
 * Shows a non-cancelable win popup with the winMaxChip argument as its text and closes itself
 * after two seconds. The timer is cancelled both in dismiss and in onDestroyView, so it stops
 * whichever way the view goes.
 */
package com.fenmelor.sud.dialog

import android.app.Dialog
import android.os.Bundle
import com.fenmelor.databinding.DialogGameWinBinding
import com.fenmelor.room.R
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.utils.RxTimer

class GameWinDialog : BaseBindingDialogFragment<DialogGameWinBinding>() {

    private var rxTimer:RxTimer? = null

    override var mCancelable: Boolean = false

    override var anim: Int = R.style.CenterDialogTransparent
    override fun getLayoutId() = R.layout.dialog_game_win

    override fun initView() {
        super.initView()
        // A missing winMaxChip shows 0, and missing arguments leave the text null.
        binding.winText.text = arguments?.getInt("winMaxChip")?.toString()
    }

    override fun initData() {
        super.initData()
        rxTimer = RxTimer().apply {
            // The callback closes the dialog only when its value is 0 or less.
            timer(2000L) {
                if (it <= 0) {
                    dismiss()
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        rxTimer?.cancel()
        rxTimer = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setBgFloat(0f)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        rxTimer?.cancel()
        rxTimer = null
        super.onDestroyView()
    }
}
