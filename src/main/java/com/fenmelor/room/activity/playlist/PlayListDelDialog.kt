/*
 * A confirmation dialog for deleting a playlist. Cancel only closes it, while confirm runs the
 * callback given to setConfirmCallBack and then closes it.
 */
package com.fenmelor.room.activity.playlist

import com.fenmelor.R
import com.fenmelor.databinding.DialogPlayListDelBinding
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.utils.RxViewUtils

class PlayListDelDialog : BaseBindingDialogFragment<DialogPlayListDelBinding>() {

    private var mCallBack: (() -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_play_list_del
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()

        RxViewUtils.setOnClickListeners(binding.cancelText) {
            dismissAllowingStateLoss()
        }
        RxViewUtils.setOnClickListeners(binding.confirmText) {
            // The callback stays null until setConfirmCallBack is called, and confirming without
            // one still dismisses the dialog.
            mCallBack?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * A later call replaces any earlier callback.
     */
    fun setConfirmCallBack(back: () -> Unit) {
        mCallBack = back
    }
}
