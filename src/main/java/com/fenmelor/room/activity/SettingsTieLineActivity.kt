/*
 * Runs the video line-up settings screen. On start it queries two permission switches, shows each
 * as a checked or unchecked icon, and passes a tap on either switch to the view model with the
 * value stored for it. Both values are held in fields that start at -1, so taps are ignored until
 * the first result arrives. The result of each change is also passed to AudioRoomManager.
 */
package com.fenmelor.room.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fenmelor.databinding.ActivitySettingsTieLineBinding
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.SettingsTieLineViewModel
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.LoadingDialog

/**
 * 房间设置、主播连线页
 */
class SettingsTieLineActivity: BaseVMActivity<SettingsTieLineViewModel, ActivitySettingsTieLineBinding>() {
    /**
     * -1 means not yet loaded; any other value is the last state the view model reported.
     */
    private var memberState = -1
    private var linePermissionState = -1 // 连线权限状态

    companion object {
        fun launch(context: Context?) {
            context?.startActivity(Intent(context, SettingsTieLineActivity::class.java))
        }
    }

    private fun registerObserver() {
        mViewModel.queryApplyLiveData.observe(this@SettingsTieLineActivity) {
            setPermissionState(it.videoApplyMicModel)
            setMemberState(it.videoMemberApplyMicModel)
        }
        // The result of a change goes to AudioRoomManager before the switch is redrawn; the first
        // query result in queryApplyLiveData is not passed there.
        mViewModel.linePermissionLiveData.observe(this) {
            AudioRoomManager.getInstance().setVideoLineState(it)
            setPermissionState(it.videoApplyMicModel)
        }
        mViewModel.memberLiveData.observe(this) {
            AudioRoomManager.getInstance().setVideoLineState(it)
            setMemberState(it.videoMemberApplyMicModel)
        }
        // Only the value 1 shows the loading dialog; null or any other value closes it.
        mViewModel.loadState.observe(this) {
            if (it == null || it != 1)
                LoadingDialog.getInstance(this).dismiss()
            else LoadingDialog.getInstance(this).show()
        }
        mViewModel.queryApplyConfig()
    }

    private fun setMemberState(data: Int) {
        memberState = data
        val icon = if (data == 1) R.mipmap.bg_bar_switch_check else R.mipmap.bg_bar_switch_inspect
        binding.thirdIcon.setImageResource(icon)
    }

    private fun setPermissionState(data: Int) {
        linePermissionState = data
        val icon = if (data == 1) R.mipmap.bg_bar_switch_check else R.mipmap.bg_bar_switch_inspect
        binding.secondIcon.setImageResource(icon)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settings_tie_line
    }

    override fun initData(savedInstanceState: Bundle?) { }

    override fun processLogic() {
        // Observers and the first query are set up before the click handlers exist.
        registerObserver()
        RxViewUtils.setOnClickListeners(binding.firstIcon) {
            finish()
        }
        // 设置连麦权限
        RxViewUtils.setOnClickListeners(binding.secondIcon) {
            // Skips the request while the state is still the -1 placeholder from before the query
            // returned.
            if (linePermissionState != -1)
                mViewModel.setLinePermission(linePermissionState)
        }
        // 设置成员连麦权限
        RxViewUtils.setOnClickListeners(binding.thirdIcon) {
            if (memberState != -1)
                mViewModel.setMemberStatus(memberState)
        }
    }
}
