/*
 * Runs the host-interaction screen for PK settings. It loads the current PK config from the view
 * model and copies it into three fields and the on-screen switches, count and duration, and it
 * sends each switch tap back through the view model. processLogic wires the click handlers and
 * then calls registerObserver, which subscribes to every stream before showing the loading dialog
 * and starting the query. The success and error streams close that dialog.
 */
package com.fenmelor.room.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fenmelor.databinding.ActivitySettingsHostInteractionBinding
import com.fenmelor.room.R
import com.fenmelor.room.dialog.AnchorRestrictionsDialog
import com.fenmelor.room.dialog.SetPkDurationDialog
import com.fenmelor.room.viewmodel.SettingsHostInteractionViewModel
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.common.CommonClickListener
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.LoadingDialog

/**
 * 房间设置、主播互动页
 */
class SettingsHostInteractionActivity: BaseVMActivity<SettingsHostInteractionViewModel, ActivitySettingsHostInteractionBinding>(),
    AnchorRestrictionsDialog.MyDialogListener {
    /**
     * These fields hold the last known values and are what the click handlers send; taps made
     * before pkConfigLiveData delivers send the defaults 0, 1 and 5.
     */
    private var mReceivePkInvite = 0 // 是否接收PK邀请
    private var mSendGiftOtherSide = 1 // 是否可给对方送礼
    private var mPkTime = 5 // pk时间

    companion object {
        fun launch(context: Context?) {
            context?.startActivity(Intent(context, SettingsHostInteractionActivity::class.java))
        }
    }

    private fun registerObserver() {
        // A null config is ignored and leaves fields and views unchanged; otherwise all three
        // fields and the views are refreshed from the same object.
        mViewModel.pkConfigLiveData.observe(this@SettingsHostInteractionActivity) {
            it?.let { data ->
                mSendGiftOtherSide = data.sendGiftOtherSide
                mReceivePkInvite = data.receivePkInvite
                mPkTime = data.pkTime
                // 设置主播PK时间
                binding.subtitleText.text = "${data.pkTime} ${ResourceHelper.getString(R.string.text_util_minute)}"
                // 设置禁止PK主播数量
                binding.titleText.text = data.blackAnchorCount.toString()
                // 设置主播是否可以赠送对手
                setAnchorGiftSwitch(data.sendGiftOtherSide)
                // 设置是否接收PK邀请
                setInvitationSwitch(data.receivePkInvite)
            }
        }
        // The field is updated before the icon, so the next tap sends the value the view model
        // just reported.
        mViewModel.canSendGiftLiveData.observe(this) {
            mSendGiftOtherSide = it
            setAnchorGiftSwitch(it)
        }
        mViewModel.canInviteLiveData.observe(this) {
            mReceivePkInvite = it
            setInvitationSwitch(it)
        }
        // Success and error both close the shared loading dialog opened by the taps and by the
        // first query.
        mViewModel.successLiveData.observe(this) {
            LoadingDialog.getInstance(this@SettingsHostInteractionActivity).dismiss()
        }
        mViewModel.errorLiveData.observe(this) {
            LoadingDialog.getInstance(this@SettingsHostInteractionActivity).dismiss()
        }
        // PK时长列表
        mViewModel.videoPKTimeConfigLiveData.observe(this) {
            LogUtils.eTag("VideoLivePK", "videoPKTimeConfigLiveData:$it")
            // Opens the duration picker with the current mPkTime preselected; picking 10, for
            // example, sets mPkTime to 10 and shows "10" followed by the minute string.
            SetPkDurationDialog(this, mPkTime, it, object : CommonClickListener<Int> {
                override fun onCommonClick(time: Int) {
                    mPkTime = time
                    binding.subtitleText.text = "$time ${ResourceHelper.getString(R.string.text_minute1)}"
                }
            }).show()
        }
        LoadingDialog.getInstance(this).show()
        mViewModel.queryVideoPkConfig()
    }
    /**
     * A value of 1 shows the checked image; 0 or any other value shows the unchecked one.
     */
    private fun setAnchorGiftSwitch(data: Int) {
        val res = if (data == 1) R.mipmap.bg_bar_switch_check else R.mipmap.bg_bar_switch_inspect
        binding.leftIcon.setImageResource(res)
    }

    private fun setInvitationSwitch(data: Int) {
        val res = if (data == 1) R.mipmap.bg_bar_switch_check else R.mipmap.bg_bar_switch_inspect
        binding.closeIcon.setImageResource(res)
    }

    /**
     * Only the dialog opened from topRow registers this listener, so only that dialog updates the
     * blocked-anchor count.
     */
    override fun onPkBlackCount(data: Int) {
        binding.titleText.text = data.toString()
    }

    override fun isShowAudioRoomView() = false

    override fun getLayoutId(): Int {
        return R.layout.activity_settings_host_interaction
    }

    override fun initData(savedInstanceState: Bundle?) { }

    override fun processLogic() {
        RxViewUtils.setOnClickListeners(binding.rightIcon) {
            finish()
        }
        // 选择PK时长
        RxViewUtils.setOnClickListeners(binding.middleRow) {
            LoadingDialog.getInstance(this@SettingsHostInteractionActivity).show()
            mViewModel.getTimeConfig()
        }
        // 切换是否可给对方送礼
        RxViewUtils.setOnClickListeners(binding.leftIcon) {
            // Sends the stored value as it is, not a flipped one; the icon changes only when
            // canSendGiftLiveData reports back.
            mViewModel.canSendGift4PK(mSendGiftOtherSide)
            LoadingDialog.getInstance(this@SettingsHostInteractionActivity).show()
        }
        // 设置邀请开关
        RxViewUtils.setOnClickListeners(binding.closeIcon) {
            mViewModel.canReceivePKInvite(mReceivePkInvite)
            LoadingDialog.getInstance(this@SettingsHostInteractionActivity).show()
        }
        RxViewUtils.setOnClickListeners(binding.bottomRow) {
            val dialog = AnchorRestrictionsDialog()
            // Mode 0 is shown without a listener, so this dialog cannot change titleText.
            dialog.showDialog(supportFragmentManager, "anchorRestrictionsDialog", 0)
        }
        RxViewUtils.setOnClickListeners(binding.topRow) {
            val dialog = AnchorRestrictionsDialog()
            dialog.setListener(this@SettingsHostInteractionActivity)
            dialog.showDialog(supportFragmentManager, "anchorRestrictionsDialog", 1)
        }
        registerObserver()
    }
}
