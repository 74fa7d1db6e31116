/*
 * Shows a bottom-anchored dialog with an audio room's details to a viewer, plus controls to join
 * or leave membership, follow or unfollow the room, report it, open the member list and open the
 * owner's profile. initView sets which controls are visible based on whether the current user is
 * host, wires the click handlers and fills the join and follow buttons from the cached
 * AudioRoomManager state. The ViewModel later pushes a fresh RoomInfoBean and status changes
 * through three LiveData events, and setRoomInfo fills the views from that bean. setRoomInfo also
 * writes the follow and member flags back into AudioRoomManager, which joinOrExitRoom reads on the
 * next tap.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import com.fenmelor.databinding.DialogRoomInfoGuestBinding
import com.fenmelor.room.R
import com.fenmelor.room.module_bean.RoomInfoBean
import com.fenmelor.room.view.JoinMemberDialog
import com.fenmelor.room.viewmodel.RoomInfoGuestViewModel
import com.fenmelor.user.activity.ReportActvity
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.NobleResources
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.api.bean.staticbean.TagItemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.view.dialog.TwoButtonDialog

class RoomInfoGuestDialog : BaseVMDialogFragment<DialogRoomInfoGuestBinding, RoomInfoGuestViewModel>() {

    /**
     * Stays null until setRoomInfo receives a bean, so tapping avatarCircle before then does
     * nothing.
     */
    private var ownerUid: Long? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Anchors the dialog to the bottom of the screen; onStart then stretches it to full width.
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun initObservable() {
        super.initObservable()
        // Observers use the fragment as lifecycle owner, so events stop arriving once it is
        // destroyed.
        viewModel.roomInfoEvent.observe(this) {
            setRoomInfo(it)
        }
        viewModel.roomJoinStatusEvent.observe(this) {
            setRoomJoinStatus(it)
        }
        viewModel.roomFollowStatusEvent.observe(this) {
            setRoomFollowStatus(it)
        }
    }

    override fun initView() {
        super.initView()
        // The code only ever turns these views visible. A host gets just genderIcon, which leads
        // to RoomInfoMainDialog, while other users get the report, join and follow controls.
        val isOwnerRoom = AudioRoomManager.getInstance().isHost()
        if (!isOwnerRoom) {
            binding.vipIcon.visibility = VISIBLE
            binding.actionLayout.visibility = VISIBLE
            binding.infoLayout.visibility = VISIBLE
        } else {
            binding.genderIcon.visibility = VISIBLE
        }
        RxViewUtils.setOnClickListeners(binding.contentLayout) {
            dismissAllowingStateLoss()
        }
        RxViewUtils.setOnClickListeners(binding.genderIcon) {
            // Shown on the activity's fragment manager rather than childFragmentManager, because a
            // child dialog would go away with this one when it is dismissed on the next line.
            val bottomSheetDialogFragment = RoomInfoMainDialog()
            bottomSheetDialogFragment.show(requireActivity().supportFragmentManager, "RoomInfoDialog")
            dismissAllowingStateLoss()
        }
        RxViewUtils.setOnClickListeners(binding.actionLayout) {
            joinOrExitRoom()
        }
        RxViewUtils.setOnClickListeners(binding.infoLayout) {
            // The new state comes back through roomFollowStatusEvent, not from this call.
            viewModel.changeFollowStatus()
        }
        RxViewUtils.setOnClickListeners(binding.vipIcon) {
            jumpReport()
            dismissAllowingStateLoss()
        }
        RxViewUtils.setOnClickListeners(binding.lineView) {
            jumpOnlineUser()
        }
        RxViewUtils.setOnClickListeners(binding.avatarCircle) {
            // Opens the profile only when both a context and the owner id from setRoomInfo are
            // present.
            context?.let {
                ownerUid?.let { uid ->
                    UserProfileActivity.jumpActivity(it, uid.toString())
                }
            }
        }
        // Fills both buttons from cached manager state so they are correct before any ViewModel
        // event arrives.
        setRoomFollowStatus(AudioRoomManager.getInstance().isFollow())
        setRoomJoinStatus(AudioRoomManager.getInstance().isMember())
    }

    private fun jumpOnlineUser() {
        // Uses childFragmentManager, so the member list belongs to this dialog's lifecycle.
        RoomMemberDialog().show(childFragmentManager, "onLineUser")
    }

    private fun jumpReport() {
        // Needs cached room info; the ids are turned into strings by concatenating them onto an
        // empty string.
        val roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean()
        if (roomInfoBean != null) {
            context?.let { ReportActvity.jumpActivity(it, "" + roomInfoBean.userId, "" + roomInfoBean.roomId) };
        }

    }

    private fun joinOrExitRoom() {
        val context = context
        if (context != null) {
            // The boolean passed to the ViewModel means exit. A member gets a confirmation and
            // then joinOrExitRoom(true); anyone else gets a cost dialog and then
            // joinOrExitRoom(false).
            if (AudioRoomManager.getInstance().isMember()) {
                TwoButtonDialog(context)
                    .setTitleRes(R.string.out_room_membe_title)
                    .setContent(context.getString(R.string.out_member_tip))
                    .setSure(R.string.sure) {
                        //取消成员
                        viewModel.joinOrExitRoom(true)
                    }
                    .setCancel(R.string.cancel, null)
                    .show()
            } else {
                val roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean()
                if (roomInfoBean != null) {
                    // With no cached room or no member bean, no dialog is shown and nothing
                    // happens.
                    val member = roomInfoBean.getMemberBean()
                    member?.let {
                        JoinMemberDialog(context)
                            .setMoney(member.cost)
                            .setSure(R.string.sure) {
                                //加入成员
                                viewModel.joinOrExitRoom(false)
                            }
                            .setCancel(R.string.cancel, null)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Fills the views from the cached room bean. Unlike setRoomInfo, it shows roomUserCount and
     * surfing, and it reveals the badge, crown and avatarIv only when a usable resource exists.
     */
    private fun loadLocalRoomInfo() {
        val roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean()
        if (roomInfoBean != null) {
            ImageLoad.displayRoundImg(context, binding.medalIcon, UrlManager.getRealHeadPath(roomInfoBean.roomPicUrl), 18)
            binding.sexText.text = roomInfoBean.roomTitle
            binding.accountText.text = roomInfoBean.surfing.toString()
            binding.cityText.text = roomInfoBean.roomNotice
            binding.giftText.text = NumberUtils.formatNum(roomInfoBean.roomUserCount)
            ImageUtil.displayImage(context, binding.avatarCircle, UrlManager.getRealHeadPath(roomInfoBean.user.headPicUrl), R.mipmap.ic_default_head)
            binding.nickText.text = roomInfoBean.user.nickName
            if (NobleResources.isValidLevel(roomInfoBean.user.nobleType)) {
                binding.badgeIcon.visibility = VISIBLE
                binding.badgeIcon.setImageResource(NobleResources.getMedalIcon(roomInfoBean.user.nobleType))
            }
            binding.levelView.setLevel(roomInfoBean.level)
            val altResId = LevelConfigTable.getInstance().getAltResId(roomInfoBean.richesLevel)
            // A zero id from the level table means no image, so the view keeps its current
            // visibility.
            if (altResId != 0) {
                binding.crownIcon.visibility = VISIBLE
                binding.crownIcon.setImageResource(altResId)
            }
            val levelResId = LevelConfigTable.getInstance().getLevelResId(roomInfoBean.charmLevel)
            if (levelResId != 0) {
                binding.avatarIv.visibility = VISIBLE
                binding.avatarIv.setImageResource(levelResId)
            }
            val dataList = StaticResourceManager.getInstance().getCountryData()
            var staticCountryBean: CountryItemBean? = null
            for (staticBean in dataList) {
                // Takes the first matching country id. With no match, nameText keeps its previous
                // text.
                if (staticBean.id == roomInfoBean.user.userCountry.toLong()) {
                    staticCountryBean = staticBean
                    break
                }
            }
            staticCountryBean?.let {
                binding.nameText.text = it.country
            }
            val tagList = StaticResourceManager.getInstance().getLabelData()
            for (tagBean in tagList) {
                if (roomInfoBean.roomTagId.toLong() == tagBean.id) {
                    binding.footerText.text = tagBean.tag
                    break
                }
            }
        }
    }

    /**
     * Handles roomInfoEvent; a null bean leaves every view unchanged.
     */
    private fun setRoomInfo(roomInfoBean: RoomInfoBean?) {
        if (roomInfoBean != null) {
            ImageLoad.displayRoundImg(context, binding.medalIcon, UrlManager.getRealHeadPath(roomInfoBean.roomPicUrl), 18)
            binding.sexText.text = roomInfoBean.roomTitle
            // When comSurfing has 7 or more characters and no letters, for example 1234567,
            // levelIcon is shown and the background is cleared. Otherwise, for example 12345 or
            // ab12345, levelIcon is hidden, a background is set and ID: is put in front of the
            // text that setIdText just wrote, which is why the prefix must come after setIdText.
            roomInfoBean.comSurfing?.let { comSurfing ->
                binding.accountText.setIdText(comSurfing, "#666666", false)
                if (comSurfing.length >= 7 && !AppUtils.judgeContainsLetter(comSurfing)) {
                    binding.levelIcon.visibility = VISIBLE
                    binding.accountText.background = null
                } else {
                    binding.levelIcon.visibility = GONE
                    binding.accountText.setBackgroundResource(2131233760)
                    binding.accountText.text = "ID:" + binding.accountText.text
                }
            }
            binding.cityText.text = roomInfoBean.roomNotice
            binding.giftText.text = NumberUtils.formatNum(roomInfoBean.memberCount)
            binding.reportText.text = NumberUtils.formatNum(roomInfoBean.adminCount)
            // Saved for the avatar click handler in initView.
            ownerUid = roomInfoBean.user.userId
            ImageUtil.displayImage(context, binding.avatarCircle, UrlManager.getRealHeadPath(roomInfoBean.user.headPicUrl), R.mipmap.ic_default_head)
            binding.nickText.text = roomInfoBean.user.nickName
            // Sets the image only. badgeIcon visibility is left to the layout or to an earlier
            // call.
            if (NobleResources.isValidLevel(roomInfoBean.user.nobleType)) {
                binding.badgeIcon.setImageResource(NobleResources.getMedalIcon(roomInfoBean.user.nobleType))
            }
            roomInfoBean.user.userLevelInfoBean?.let { userLevelInfoBean ->
                binding.levelView.setLevel(userLevelInfoBean.level)
            }
            // Levels come as a number type and are converted with toInt before the table lookup; a
            // missing riches or charm record skips the view.
            roomInfoBean.user.userRichesCharm?.richesLevel?.let {
                binding.crownIcon.setImageResource(LevelConfigTable.getInstance().getAltResId(it.toInt()))
            }
            roomInfoBean.user.userRichesCharm?.charmLevel?.let {
                binding.avatarIv.setImageResource(LevelConfigTable.getInstance().getLevelResId(it.toInt()))
            }
            // Here the country id is compared as it stands, without a toLong conversion.
            roomInfoBean.user.userCountry?.let { id ->
                val dataList = StaticResourceManager.getInstance().getCountryData()
                var staticCountryBean: CountryItemBean? = null
                for (staticBean in dataList) {
                    if (staticBean.id == id) {
                        staticCountryBean = staticBean
                        break
                    }
                }
                staticCountryBean?.let {
                    binding.nameText.text = it.country
                }
            }
            // Matches roomTagId against the label list and stops at the first hit. With no hit,
            // footerText is left as it was.
            val tagList = StaticResourceManager.getInstance().getLabelData()
            var tagItemBean: TagItemBean? = null
            for (tagBean in tagList) {
                if (roomInfoBean.roomTagId == tagBean.id) {
                    tagItemBean = tagBean
                    break
                }
            }
            tagItemBean?.let {
                binding.footerText.text = it.tag
            }
            // Writes the server's flags into the shared manager first and only then refreshes both
            // buttons from it, so the manager and the UI agree and joinOrExitRoom picks the right
            // branch.
            AudioRoomManager.getInstance().setFollow(roomInfoBean.followed)
            AudioRoomManager.getInstance().setMember(roomInfoBean.joinMember)
            setRoomFollowStatus(AudioRoomManager.getInstance().isFollow())
            setRoomJoinStatus(AudioRoomManager.getInstance().isMember())
            setLanguage(roomInfoBean.language)
            // The family row is shown only for a positive family value with a non-empty name. It
            // is never hidden again here, so once shown it stays visible.
            if (roomInfoBean.family > 0 && !roomInfoBean.familyName.isNullOrEmpty()) {
                binding.familyLayout.visibility = VISIBLE
                binding.ageText.text = roomInfoBean.familyName
            }
        }
    }

    /**
     * Maps language codes to label strings. Any other code falls back to English, for example 100.
     */
    private fun setLanguage(language: Int) {
        binding.signatureText.setText(
            when (language) {
                200 -> R.string.text_choice_lan_en
                300 -> R.string.text_choice_lan_ar
                400 -> R.string.text_choice_lan_tr
                500 -> R.string.text_choice_lan_fa
                else -> R.string.text_choice_lan_en
            }
        )
    }

    /**
     * A joined user sees the out_member label on the room_2d2d2d_6 background, and anyone else
     * sees text_join on room_black_6.
     */
    private fun setRoomJoinStatus(isJoin: Boolean) {
        if (isJoin) {
            binding.countText.text = ResourceHelper.getString(R.string.out_member)
            binding.actionLayout.setBackgroundResource(R.drawable.room_2d2d2d_6)
        } else {
            binding.countText.text = ResourceHelper.getString(R.string.text_join)
            binding.actionLayout.setBackgroundResource(R.drawable.room_black_6)
        }
    }

    /**
     * Mirrors setRoomJoinStatus: following shows room_un_follow on the darker background, and not
     * following shows follow.
     */
    private fun setRoomFollowStatus(isFollow: Boolean) {
        if (isFollow) {
            binding.idText.text = ResourceHelper.getString(R.string.room_un_follow)
            binding.infoLayout.setBackgroundResource(R.drawable.room_2d2d2d_6)
        } else {
            binding.idText.text = ResourceHelper.getString(R.string.follow)
            binding.infoLayout.setBackgroundResource(R.drawable.room_black_6)
        }
    }

    /**
     * Removes the window decor padding so the content can reach the screen edges.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 移除对话框的内边距
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    /**
     * Runs after super.onStart, when the dialog's window exists, so full width and content height
     * are applied to the shown window.
     */
    override fun onStart() {
        super.onStart()
        // 设置对话框的宽度和高度
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Supplies the layout that the base fragment inflates for this dialog.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_room_info_guest
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
