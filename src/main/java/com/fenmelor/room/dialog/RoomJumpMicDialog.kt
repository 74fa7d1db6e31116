/*
 * Shows a confirmation dialog anchored to the bottom of the screen with two actions. Tapping
 * micTipText only dismisses it. Tapping micActionText runs the callback registered through
 * setCommitCallBack and then dismisses. If no callback was set before the tap, the action just
 * closes the dialog.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.fenmelor.databinding.DialogRoomJumpMicBinding
import com.fenmelor.room.R
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.utils.RxViewUtils

class RoomJumpMicDialog :
    BaseBindingDialogFragment<DialogRoomJumpMicBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_room_jump_mic
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    private var mCallBack: (() -> Unit)? = null
    fun setCommitCallBack(callBack: () -> Unit){
        this.mCallBack = callBack
    }

    override fun initView() {
        super.initView()
        with(binding){

            micTipText.setOnClickListener{
                dismissAllowingStateLoss()
            }

            RxViewUtils.setOnClickListeners(micActionText){
                // The callback runs before the dismissal, so it executes while the dialog is still
                // attached.
                mCallBack?.invoke()
                dismissAllowingStateLoss()
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
