/*
 * Shows the room's members in a bottom sheet with paged loading, labelled identity groups, level
 * and badge icons, and a kick action for the host. initView wires the refresh layout so that
 * pull-to-refresh calls getRoomMemberList and load-more calls getMemberList. Results come back
 * through userListEvent, where page 1 replaces the adapter data and later pages are appended. A
 * kick confirmed in TwoButtonDialog is stored in pendingKicks under its row position. The value
 * that kickEvent emits is that key, and it removes the matching row by user id. Each row keeps its
 * DressUpBean in the avatar view's tag, so attaching can restart the head animation that detaching
 * stopped.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.DialogRoomMemberBinding
import com.fenmelor.databinding.RoomItemRoomMemberBinding
import com.fenmelor.room.R
import com.fenmelor.room.view.DialogMemberContent
import com.fenmelor.room.viewmodel.RoomMemberViewModel
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.NobleResources
import com.lee.module_base.api.bean.room.RoomMemberBean
import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.view.dialog.TwoButtonDialog
import com.lee.module_base.widget.UserHeadImageRv

class RoomMemberDialog : BaseVMDialogFragment<DialogRoomMemberBinding, RoomMemberViewModel>() {

    /**
     * Binds RoomMemberBean rows. A row can be reused for another member, so optional parts are
     * either shown or hidden/cleared on each bind.
     */
    class RoomMemberAdapter(layout: Int = R.layout.room_item_room_member) : BaseBindingAdapter<RoomMemberBean, RoomItemRoomMemberBinding>(layout) {

        /**
         * HTML template that wraps the formatted contribution number in bold black text; it is
         * filled with ResourceHelper.format and parsed with Html.fromHtml.
         */
        private val infoColor = "<b><font color='#000000'>%s</font></b>"

        // 用户类型图标（普通用户、成员、管理员、房主）
        private val userType = intArrayOf(
            R.drawable.icon_room_user_user,
            R.drawable.icon_room_user_member,
            R.drawable.icon_room_user_admin,
            R.drawable.icon_room_user_host
        )

        // 等级 -> 等级卡片背景
        private val levelCard = intArrayOf(
            R.drawable.icon_member_level_1,
            R.drawable.icon_member_level_2,
            R.drawable.icon_member_level_3,
            R.drawable.icon_member_level_4,
            R.drawable.icon_member_level_5,
            R.drawable.icon_member_level_6
        )

        /**
         * Factory the base adapter calls to inflate each row's binding.
         */
        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemRoomMemberBinding get() {
            return RoomItemRoomMemberBinding::inflate
        }

        override fun convert(holder: BaseBindingHolder<RoomItemRoomMemberBinding>, item: RoomMemberBean) {

            holder.viewBinding.apply {
                subtitleText.text = item.nickName
                // 性别
                giftIcon.setImageResource(if (item.sex == 1) R.drawable.icon_boy else R.drawable.icon_girl)

                // 头像
                item.dressBean.headPicImage = item.headPicUrl
                // The dress bean receives the avatar url before setHeadData draws it, and the same
                // bean goes into the view's tag so onViewAttachedToWindow can draw it again.
                headImage.setClearsAfterStop()
                headImage.setBorderColor(1, ContextCompat.getColor(mContext, R.color.c_c5c5c5))
                headImage.svgaHeadPicScale = 1.3f
                headImage.setHeadData(item.dressBean, true)
                headImage.tag = item.dressBean

                // 贡献值
                nicknameText.text = Html.fromHtml(ResourceHelper.getString(R.string.user_member_money, ResourceHelper.format(infoColor, NumberUtils.formatNum(item.totalContribution).toString())))

                // 房主身份固定是3
                if (item.identity == 3) {
                    // Identity 3 is labelled as host on every row, without comparing it to its
                    // neighbours.
                    statusText.visibility = View.VISIBLE
                    statusText.setText(R.string.host)
                } else {
                    // 普通用户下面区分管理员和成员
                    val layoutPosition = holder.layoutPosition
                    // A section label is shown only on the first row of each identity run, so the
                    // list must arrive grouped by identity. Row 0 always gets a label here.
                    if (layoutPosition > 0) {
                        val previousItem = getItem(layoutPosition - 1)
                        // Example with identities [3, 2, 2, 1]: row 1 compares 2 with 3 and shows
                        // admin, row 2 compares 2 with 2 and hides the label, and row 3 compares 1
                        // with 2 and shows members.
                        if (getItem(layoutPosition)?.identity != previousItem?.identity) {
                            statusText.visibility = View.VISIBLE
                            // Every identity other than 2 that reaches here, such as 0 or 1, gets
                            // the members label.
                            statusText.setText(if (getItem(layoutPosition)?.identity == 2) R.string.admin else R.string.slice_members)
                        } else {
                            statusText.visibility = View.GONE
                        }
                    } else {
                        statusText.visibility = View.VISIBLE
                        statusText.setText(if (item.identity == 2) R.string.admin else R.string.slice_members)
                    }
                }

                // 等级卡片
                val level = item.level
                // Level 2 picks levelCard[2], which is icon_member_level_3. A level outside 0..5
                // skips the call, and the frame keeps whatever image it already had.
                if (level in 0..5) {
                    avatarFrame.setImageResource(levelCard[level])
                }

                // 点击事件
                holder.addOnClickListener(com.fenmelor.room.R.id.start_image)
                holder.addOnClickListener(com.fenmelor.room.R.id.head_image)

                // 身份图标
                val identity = item.identity
                // Identities 0..3 index into userType, so a recycled row keeps no earlier icon.
                if (identity in 0..3) {
                    frameIcon.setImageResource(userType[item.identity])
                }

                // 用户等级
                levelView.setLevel(item.getLevelInfoBean().level)

                // 财富等级与魅力等级图标
                val richAndCharmBean = item.richesAndCharm
                // With no riches/charm data, both icons are cleared, so a reused row shows
                // neither.
                if (richAndCharmBean != null) {
                    muteIcon.setImageResource((LevelConfigTable.getInstance().getAltResId(richAndCharmBean.richesLevel)))
                    badgeIcon.setImageResource(LevelConfigTable.getInstance().getLevelResId(richAndCharmBean.charmLevel))
                } else {
                    muteIcon.setImageDrawable(null)
                    badgeIcon.setImageDrawable(null)
                }

                // 贵族勋章
                val isValidLevel = NobleResources.isValidLevel(item.nobleType)
                // The medal_icon visibility follows NobleResources.isValidLevel, and the medal
                // image is set only for a valid nobleType.
                holder.setGone(com.fenmelor.room.R.id.medal_icon, isValidLevel)
                if (isValidLevel) {
                    micIcon.setImageResource(NobleResources.getMedalIcon(item.nobleType))
                }

                //工会信息
                if (item.family > 0 && !item.familyName.isNullOrEmpty()) {
                    seatLayout.isVisible = true
                    nameText.text = item.familyName
                } else {
                    seatLayout.isVisible = false
                }

                // 房主可踢出普通用户和成员
                holder.setGone(com.fenmelor.room.R.id.kick_layout, AudioRoomManager.getInstance().isHost && !UserManager.getInstance().isSelf(item.userId) && (item.identity == 0 || item.identity == 1))

                // The kick tap is registered for every row except the current user's own row;
                // initView checks host status again before acting.
                if (!UserManager.getInstance().isSelf(item.userId)){
                    holder.addOnClickListener(com.fenmelor.room.R.id.kick_layout)
                }
            }
        }

        // 移出窗口时停止头像动画
        override fun onViewDetachedFromWindow(holder: BaseBindingHolder<RoomItemRoomMemberBinding>) {
            super.onViewDetachedFromWindow(holder)
            // Stops the avatar animation while the row is off screen.
            val userHeadImageRv = holder.getView<UserHeadImageRv>(com.fenmelor.room.R.id.head_image)
            userHeadImageRv.stopAnimation()
        }

        // 添加到页面后恢复
        override fun onViewAttachedToWindow(holder: BaseBindingHolder<RoomItemRoomMemberBinding>) {
            super.onViewAttachedToWindow(holder)
            val userHeadImageRv = holder.getView<UserHeadImageRv>(com.fenmelor.room.R.id.head_image)
            // Redraws from the tag that convert stored, which restarts the animation stopped on
            // detach.
            userHeadImageRv.setHeadData(userHeadImageRv.tag as DressUpBean, true)
        }
    }

    /**
     * A single adapter instance lives as long as the fragment and survives view recreation.
     */
    private val adapter = RoomMemberAdapter()

    // Members awaiting a kick result, keyed by the position sent with the request.
    private val pendingKicks = mutableMapOf<Int, RoomMemberBean>()

    override fun initObservable() {
        super.initObservable()
        viewModel.userListEvent.observe(this) { data ->
            binding.apply {
                // Page 1 replaces the list. A full page of 30 rows keeps load-more on, while a
                // page of 12 rows turns it off.
                if (data.page == 1) {
                    adapter.setNewData(data.list)
                    refreshLayout.finishRefresh()
                    refreshLayout.setEnableLoadMore(data.list.size >= 30)
                } else {
                    // For later pages, an empty result stops load-more. A short page is appended
                    // and then stops load-more, and finishLoadMore runs in both cases.
                    if (data.list.isNullOrEmpty()) {
                        refreshLayout.setEnableLoadMore(false)
                    } else {
                        if (data.list.size < 30) {
                            refreshLayout.setEnableLoadMore(false)
                        }
                        adapter.addData(data.list)
                    }
                    refreshLayout.finishLoadMore()
                }
            }
        }
        viewModel.kickEvent.observe(this) {
            // The position was captured when the kick dialog opened. The list may have been
            // refreshed since then, so the row is looked up again by user id.
            val member = pendingKicks.remove(it) ?: return@observe
            val index = adapter.data.indexOfFirst { m -> m.userId == member.userId }
            // indexOfFirst gives -1 when the member is no longer listed, and the range check skips
            // the removal.
            if (index in 0 until adapter.data.size) {
                adapter.remove(index)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            memberList.layoutManager = LinearLayoutManager(context)
            memberList.adapter = adapter
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener {
                viewModel.getRoomMemberList()
            }
            refreshLayout.setOnLoadMoreListener {
                viewModel.getMemberList()
            }
            // Triggers the refresh listener once, so the first page loads as soon as the view
            // opens.
            refreshLayout.autoRefresh()
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.fenmelor.room.R.id.start_image) {
                context?.let { DialogMemberContent(it).show() }
            } else if (view.id == com.fenmelor.room.R.id.kick_layout) {
                val item = adapter.data[position] as RoomMemberBean
                // Host status and self are read again at tap time. The row's identity is not
                // checked again here.
                if (!(AudioRoomManager.getInstance().isHost && !UserManager.getInstance().isSelf(item.userId))) {
                    return@setOnItemChildClickListener
                }
                context?.let {
                    TwoButtonDialog(it)
                        .setContent(ResourceHelper.format(ResourceHelper.getString(R.string.kicket_member_tip), item.nickName))
                        .setSure(R.string.sure) {
                            // The member is recorded before the request so the kickEvent observer
                            // can find it by the same position.
                            pendingKicks[position] = item
                            viewModel.kickMember(item.userId, position)
                        }
                        .setCancel(R.string.cancel, null)
                        .show()
                }
            } else if (view.id == com.fenmelor.room.R.id.head_image) {
                val item = adapter.data[position] as RoomMemberBean
                context?.let {
                    // The profile screen takes the user id as a string.
                    UserProfileActivity.jumpActivity(it, item.userId.toString())
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_room_member

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        // Gravity and a 640dp height are applied before super builds the dialog.
        setHeight(ScreenUtil.dp2px(640f))
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
