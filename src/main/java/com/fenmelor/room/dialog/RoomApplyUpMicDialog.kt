/*
 * Lets the room choose how users get onto the mic. The dialog itself is the click Consumer for
 * four rows. accept turns the tapped row's id into a mode number for roomApplyMicModel and then
 * closes the dialog. The apply row is hidden when KtUtils.is35MicOrGame() is true or when the
 * stored APPLY_UP_MIC_SWITCH is 0.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.fenmelor.databinding.DialogUpMicApplyModeBinding
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomApplyUpMicModel
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import io.reactivex.functions.Consumer

class RoomApplyUpMicDialog : BaseVMDialogFragment<DialogUpMicApplyModeBinding, RoomApplyUpMicModel>()
        , Consumer<View>
{

    companion object {
        fun newInstance() = RoomApplyUpMicDialog()

    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_up_mic_apply_mode
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // All four rows are routed to accept below.
            RxViewUtils.setOnClickListeners(clInvitation, this@RoomApplyUpMicDialog)
            RxViewUtils.setOnClickListeners(clListenMode, this@RoomApplyUpMicDialog)
            RxViewUtils.setOnClickListeners(clAudienceOutgoing, this@RoomApplyUpMicDialog)
            RxViewUtils.setOnClickListeners(clApplyMicro, this@RoomApplyUpMicDialog)
            if (KtUtils.is35MicOrGame()) {
                clApplyMicro.visibility = View.GONE
            }else if (SPUtils.getInstance().getInt("APPLY_UP_MIC_SWITCH") == 0){
                clApplyMicro.visibility = View.GONE
            } else {
                clApplyMicro.visibility = View.VISIBLE
            }
        }
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Gravity is set before the base onCreateDialog builds the dialog.
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun accept(view: View?) {
        view?.let {
            // The mode numbers are 2 for the apply row, 1 for the audience outgoing row and 0 for
            // the invitation row. The listen mode row has no branch, so tapping it only closes the
            // dialog.
            when (it.id) {
                R.id.cl_applyMicro -> {
                    LogUtils.e("test", "mode apply")
                    viewModel.roomApplyMicModel(2)
                }
                R.id.cl_audienceOutgoing -> viewModel.roomApplyMicModel(1)
                R.id.cl_invitation -> viewModel.roomApplyMicModel(0)
                else -> {
                }
            }
            // Runs for every non-null click. dismissAllowingStateLoss avoids an exception if the
            // state has already been saved.
            dismissAllowingStateLoss()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
