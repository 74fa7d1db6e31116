/*
 * Recall dialog that shows a returning friend's avatar, nickname, ID and relationship tag from a
 * RegressionBean, and can send the constructor's code to RegressionViewModel.recallCode. The view
 * model reports back through recallCodeLiveData, which shows a success toast and closes, or
 * through errorCodeLiveData, which maps codes to messages. Both stop loading and call
 * AppUtils.clearText. One click handler covers four views: one recalls, one closes and runs
 * callListener, and two just close.
 */
package com.fenmelor.home.dialog

import android.text.TextUtils
import android.view.View

import com.fenmelor.databinding.DialogRegressionBinding
import com.fenmelor.home.viewmodel.RegressionViewModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.friend.RegressionBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.ext.gone
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils

class RegressionDialog(val code: String = "", val bean: RegressionBean? = null) :
    BaseBindingDialogFragment<RegressionViewModel, DialogRegressionBinding>() {
    /**
     * Invoked after dismissal when the content area is tapped; while null, that tap only closes
     * the dialog.
     */
    var callListener: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_regression
    }

    override fun initViews(view: View) {
    }

    override fun initData() {
        // With a null bean, the header keeps its layout defaults.
        bean.let {
            if (it != null) {
                ImageUtil.displayUserHeadPic(binding.avatarImage, UrlManager.getRealHeadPath(it.headPic))
                binding.titleText.text = it.nickName
                // comSurfing wins when it is non-empty. For example, with comSurfing empty and
                // surfing 12345, the text reads "ID: 12345".
                val skin = if (TextUtils.isEmpty(it.comSurfing)) it.surfing else it.comSurfing
                binding.hintText.text = "ID: $skin"
                // Types 1, 2 and 3 each pick a label and a gradient; any other type hides the tag.
                when (it.friendType) {
                    1 -> {
                        binding.messageText.text = ResourceHelper.getString(R.string.my_cp)
                        binding.messageText.setBackgroundResource(R.drawable.alpha_blue_to_white_gradient)
                    }

                    2 -> {
                        // The level is appended, so level 4 reads as the soul gem label followed
                        // by (LV4).
                        binding.messageText.text =
                            ResourceHelper.getString(R.string.soul_gem) + "(LV" + it.level + ")"
                        binding.messageText.setBackgroundResource(R.drawable.alpha_orange_to_white_gradient)
                    }

                    3 -> {
                        binding.messageText.text = ResourceHelper.getString(R.string.my_friend)
                        binding.messageText.setBackgroundResource(R.drawable.alpha_green_to_white_gradient)
                    }

                    else -> {
                        binding.messageText.gone()
                    }
                }
            }
        }

        mViewModel.recallCodeLiveData.observe(this) {
            showLoading(false)
            ToastUtils.showShort(ResourceHelper.getString(R.string.successfully))
            AppUtils.clearText()
            dismiss()
        }
        // Same mapping as in the invite dialog: 300 and 600006 both mean an incorrect code, other
        // codes show nothing, and the dialog stays open.
        mViewModel.errorCodeLiveData.observe(this) { code ->
            showLoading(false)
            AppUtils.clearText()
            when (code) {
                300 -> ToastUtils.showShort(ResourceHelper.getString(R.string.invitation_code_incorrect))

                //如果已经召回过了
                600001 -> ToastUtils.showShort(ResourceHelper.getString(R.string.has_been_recalled))
                //如果不满足召回条件
                600002 -> ToastUtils.showShort(ResourceHelper.getString(R.string.the_user_does_not_meet_recall_conditions))
                600006 -> ToastUtils.showShort(ResourceHelper.getString(R.string.invitation_code_incorrect))
            }
        }
        RxViewUtils.setOnclickListeners({
            when (it) {
                binding.secondButton -> {
                    // Loading is shown before the request and cleared by whichever observer fires.
                    showLoading(true)
                    mViewModel.recallCode(code)
                }

                binding.contentLayout -> {
                    // The dialog is dismissed before the callback runs, so a listener that opens
                    // another screen does so while this dialog is already closing.
                    dismiss()
                    this.callListener?.invoke()
                }

                binding.actionButton,
                binding.closeIcon,
                -> {
                    dismiss()
                }
            }
        }, binding.secondButton, binding.contentLayout, binding.actionButton, binding.closeIcon)


    }

    override fun getAnimStyle(): Int {
        return R.style.CenterDialog
    }

    override fun getCanceledOnTouchOutside(): Boolean = false
}
