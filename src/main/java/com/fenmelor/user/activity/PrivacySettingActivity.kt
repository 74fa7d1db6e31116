/*
 * Shows three privacy switches whose states come from the logged-in user's bean in UserManager.
 * Each change made by touch goes to UserProfileViewModel.privacySetting with a key naming the
 * setting. processLogic observes loadState to show or hide a loading dialog, sets up the switches,
 * then observes privacyLiveData. When that emits one of the same three keys, the matching switch
 * is reloaded from the user bean.
 */
package com.fenmelor.user.activity

import android.os.Bundle
import android.widget.CompoundButton
import com.fenmelor.databinding.ActivityPrivacySettingBinding
import com.fenmelor.room.R
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.LoadingDialog

class PrivacySettingActivity : BaseVMActivity<UserProfileViewModel, ActivityPrivacySettingBinding>(), CompoundButton.OnCheckedChangeListener {
    private val s_disturb: android.widget.CompoundButton get() = findViewById(R.id.s_disturb)
    private val s_stealth: android.widget.CompoundButton get() = findViewById(R.id.s_stealth)
    private val s_tracked: android.widget.CompoundButton get() = findViewById(R.id.s_tracked)
    private val toolbar: com.lee.module_base.base.custom.BaseToolBar get() = findViewById(R.id.toolbar)


    override fun processLogic() {
        mViewModel.loadState.observe(this, {
            // 1 means a request is in progress
            when (it) {
                1 -> LoadingDialog.getInstance(this).show()
                else -> LoadingDialog.getInstance(this).dismiss()
            }
        })

        initView()
        mViewModel.privacyLiveData.observe(this, {
            // Values other than the three keys are ignored; these keys must stay identical to the
            // ones passed to privacySetting in onCheckedChanged.
            when (it) {
                "user_update_disturb" -> s_disturb.isChecked = UserManager.getInstance().userBean?.isDisturb!!
                "update_user_online_show" -> s_stealth.isChecked = UserManager.getInstance().userBean?.isOnlineShow!!
                "update_user_tracked" -> s_tracked.isChecked = UserManager.getInstance().userBean?.isTracked!!
            }
        })
    }


    private fun initView() {
        toolbar.setTitle(ResourceHelper.getString(R.string.privacy_settings))
        toolbar.setBackIcon(R.drawable.icon_title_bar_back)
        // Listeners are attached before the starting states are set. Those assignments, like the
        // ones in the privacyLiveData observer, reach onCheckedChanged and are filtered out there
        // by the isPressed check.
        s_disturb.setOnCheckedChangeListener(this)
        s_stealth.setOnCheckedChangeListener(this)
        s_tracked.setOnCheckedChangeListener(this)

        s_disturb.isChecked = UserManager.getInstance().userBean?.isDisturb!!
        s_stealth.isChecked = UserManager.getInstance().userBean?.isOnlineShow!!
        s_tracked.isChecked = UserManager.getInstance().userBean?.isTracked!!
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy_setting

    /**
     * All setup happens in processLogic, so this is left empty.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == null) return
        // Only react to changes made by the user, not programmatic ones
        if (!buttonView.isPressed) return

        when (buttonView) {
            s_disturb -> mViewModel.privacySetting("user_update_disturb", isChecked)
            s_stealth -> mViewModel.privacySetting("update_user_online_show", isChecked)
            s_tracked -> mViewModel.privacySetting("update_user_tracked", isChecked)
        }
    }
}
