/*
 * Dialog that asks for an invite code and submits it through RegressionViewModel.recallCode.
 * Success and failure arrive on two LiveData streams observed here, and both clear the loading
 * state and call AppUtils.clearText. On success it shows a toast and closes. On failure it maps
 * the error code to a message and leaves the dialog open.
 */
package com.fenmelor.home.dialog

import android.view.View

import com.fenmelor.databinding.DialogFriendInviteBinding
import com.fenmelor.home.viewmodel.RegressionViewModel
import com.fenmelor.room.R
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils

class FriendInviteDialog(val code: String = "") :
    BaseBindingDialogFragment<RegressionViewModel, DialogFriendInviteBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_friend_invite
    }

    override fun initViews(view: View) {
    }

    override fun initData() {

        mViewModel.recallCodeLiveData.observe(this) {
            showLoading(false)
            ToastUtils.showShort(ResourceHelper.getString(R.string.successfully))
            AppUtils.clearText()
            dismiss()
        }
        mViewModel.errorCodeLiveData.observe(this) {
            showLoading(false)
            AppUtils.clearText()
            // Codes 300 and 600006 share the incorrect-code message; any other code shows no
            // toast.
            when (it) {
                300 -> ToastUtils.showShort(ResourceHelper.getString(R.string.invitation_code_incorrect))

                //如果已经召回过了
                600001 -> ToastUtils.showShort(ResourceHelper.getString(R.string.has_been_recalled))
                //如果不满足召回条件
                600002 -> ToastUtils.showShort(ResourceHelper.getString(R.string.the_user_does_not_meet_recall_conditions))
                600006 -> ToastUtils.showShort(ResourceHelper.getString(R.string.invitation_code_incorrect))
            }
        }
        RxViewUtils.setOnClickListeners(binding.closeImage) {
            dismiss()
        }


        RxViewUtils.setOnClickListeners(binding.confirmButton) {
            // The input is trimmed first, so input of only spaces counts as blank and sends no
            // request.
            val inviteCode = binding.inviteInput.text.toString().trim()
            if (inviteCode.isNotBlank()) {
                mViewModel.recallCode(inviteCode)
            }
        }
    }

    override fun getAnimStyle(): Int {
        return R.style.CenterDialog
    }

    /**
     * Overrides the base setting to false, so touches outside the dialog are not meant to cancel
     * it.
     */
    override fun getCanceledOnTouchOutside(): Boolean = false
}
