/*
 * Shows a bottom sheet for managing tie-line connections in a room, made of a tab strip, a pager
 * and role-dependent buttons. initIndicator and initFragments each test isVideoApplyMicModel the
 * same way, so tab titles and pages line up index for index: an apply tab first when that mode is
 * on, then always the invite tab. Hosts get the settings and disconnect buttons, and everyone else
 * gets the mic button, which only admins can actually see. Disconnecting opens a confirmation
 * dialog whose listener calls the view model's closeTieLine. The observer set up in
 * registerObserver then stores the emitted value in AudioRoomManager, posts it on EventBus and
 * closes the sheet.
 */
package com.fenmelor.room.dialog

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fenmelor.databinding.DialogTieLineHostBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.activity.SettingsTieLineActivity
import com.fenmelor.room.fragment.ApplyMessageFragment
import com.fenmelor.room.fragment.InviteConnFragment
import com.fenmelor.room.viewmodel.ApplyTieLineViewModel
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.rongCloud.ws.message.RoomVideoApplyMicModelSwitchMessage
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ScreenUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus

class ApplyTieLineHostDialog : BaseBindingDialogFragment<ApplyTieLineViewModel, DialogTieLineHostBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_tie_line_host
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        // The sheet is the screen height minus 180dp, so that strip at the top stays uncovered.
        return ScreenUtil.getScreenHeight() - 180f.dp2px()
    }

    override fun initViews(view: View?) {
    }

    /**
     * Page count and order come straight from the given list, so position 1 exists only when the
     * list holds two fragments.
     */
    inner class MyPagerAdapter constructor(fm: FragmentManager, var fragments: List<BaseFragment>) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = fragments.size
        override fun getItem(position: Int) = fragments[position]
    }

    /**
     * Reads the on-mic state once and picks both the icon and the click action from it. The click
     * handler uses this captured onMic, so a click acts on the state as it was when the dialog
     * opened.
     */
    private fun checkAdminUpMic() {
        val userId = UserManager.getInstance().userId
        val onMic = AudioRoomManager.getInstance().isOnMic(userId)
        if (onMic) {
            binding.micButton.setImageResource(R.drawable.icon_room_mic_kick)
        } else {
            binding.micButton.setImageResource(R.drawable.icon_room_mic_invite)
        }
        // initData has already made the button visible; this line overrides that, so non-admins
        // see nothing but the button still takes up its layout space.
        binding.micButton.visibility = if (AudioRoomManager.getInstance().isAdmin) View.VISIBLE else View.INVISIBLE
        RxViewUtils.setOnClickListeners(binding.micButton) {
            if (onMic) {
                // If the current user has no mic entry, downMic is skipped, but the report and
                // dismiss below still run.
                AudioRoomManager.getInstance().getMicInfoByUserID(UserManager.getInstance().userId)?.let {
                    AudioRoomManager.getInstance().downMic(it.micNumber)
                }
            } else {
                // Passes the fixed value 1 to upMic.
                AudioRoomManager.getInstance().upMic(1)
            }
            // The reported value is 2 when leaving the mic and 1 when going up.
            ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCAdminMic", if (onMic) 2 else 1))
            dismiss()
        }
    }

    /**
     * The pager must have its adapter before the invite argument below can select a page, and the
     * observer is registered before the disconnect button can fire closeTieLine.
     */
    override fun initData() {
        val isHost = AudioRoomManager.getInstance().isHost
        initIndicator()
        initFragments()
        registerObserver()
        if (isHost) {
            binding.settingsButton.visible()
            binding.disconnectButton.visible()
        } else {
            binding.micButton.visible()
            checkAdminUpMic()
        }

        RxViewUtils.setOnClickListeners(binding.settingsButton) {
            SettingsTieLineActivity.launch(context)
            dismiss()
        }

        RxViewUtils.setOnClickListeners(binding.disconnectButton) {
            DisConnectTieLineDialog().apply {
                setListener{
                    // Inside apply, `this` is the confirmation dialog, so the qualified `this` is
                    // needed to reach this dialog's view model.
                    this@ApplyTieLineHostDialog.mViewModel.closeTieLine()
                }
            }.show(childFragmentManager, "DisConnectTieLine")
            // The report is sent as soon as disconnect is tapped, before the user confirms or
            // cancels.
            ReportUtils.report(ReportBean.liveTieLine("DataSta_Click_VideoRCClose", -1))
        }

        // An "invite" argument of true selects page 1, which is the invite tab only when apply-mic
        // mode added the apply tab first. Without that mode there is a single page.
        arguments?.getBoolean("invite", false)?.takeIf { it }?.let {
            binding.pager.currentItem = 1
        }
    }

    private fun registerObserver() {
        // Observing with the dialog as lifecycle owner stops updates once the dialog is destroyed.
        mViewModel.closeTieLineLiveData.observe(this){
            it.let {
                val audioRoomManager = AudioRoomManager.getInstance()
                audioRoomManager.setVideoApply(it)
                LogUtils.d("closeTieLineLiveData" + it)
                EventBus.getDefault().post(RoomVideoApplyMicModelSwitchMessage(it))
                // The result can arrive after state is saved, so this dismiss does not throw in
                // that case.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initFragments() {
        val fragments = arrayListOf<BaseFragment>()
        // This must stay in step with the same check in initIndicator, or the tab titles will
        // label the wrong pages.
        if (AudioRoomManager.getInstance().isVideoApplyMicModel) {
            fragments.add(ApplyMessageFragment.newInstance())
        }
        fragments.add(InviteConnFragment.newInstance())
        binding.pager.adapter = MyPagerAdapter(childFragmentManager, fragments)
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }

    private fun initIndicator() {
        val indicators = arrayListOf<String>()
        if (AudioRoomManager.getInstance().isVideoApplyMicModel) {
            indicators.add(ResourceHelper.getString(R.string.applying_message))
        }
        indicators.add(ResourceHelper.getString(R.string.invite_to_connect))
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = MyIndicatorAdapter(indicators)
        binding.indicator.navigator = commonNavigator
    }

    /**
     * The title list sets the number of tabs, and tapping a tab moves the pager to that tab's
     * index.
     */
    inner class MyIndicatorAdapter constructor(val titles: List<String>) : CommonNavigatorAdapter() {
        override fun getCount() = titles.size
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at the fixed lineWidth of 16dp, not at the title's
            // width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = 4f.dp2px().toFloat()
            indicator.lineWidth = 16f.dp2px().toFloat()
            indicator.roundRadius = 3f.dp2px().toFloat()
            indicator.setColors(ResourceHelper.getColor(R.color.c_48B9FD))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = SimplePagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = ResourceHelper.getColor(R.color.black_40)
            colorTransitionPagerTitleView.selectedColor = ResourceHelper.getColor(R.color.black)
            colorTransitionPagerTitleView.text = titles[index]
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            colorTransitionPagerTitleView.setOnClickListener {
                binding.pager.currentItem = index
            }
            return colorTransitionPagerTitleView
        }
    }
}
