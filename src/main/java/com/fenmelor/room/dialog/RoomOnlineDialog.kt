/*
 * Shows a bottom sheet listing the users in a room, paged in a RecyclerView inside a
 * SmartRefreshLayout, and lets the viewer open a profile, start a chat or send a friend request
 * from each row. initView wires pull-to-refresh and load-more to
 * RoomOnlineViewModel.getUserOnlineList and then starts a refresh; the view model answers through
 * userListEvent, which replaces or appends the adapter data. A friend request goes out through
 * sayHi with the row position, and addEvent hands that position back so the row is marked as added
 * and rebound. The nested adapter turns each RoomUsersBean into a row with avatar, badges, a
 * section header and a friend-state button.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenmelor.databinding.DialogRoomOnlineBinding
import com.fenmelor.databinding.RoomItemRoomOnlineBinding
import com.fenmelor.room.R
import com.fenmelor.room.viewmodel.RoomOnlineViewModel
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.util.NobleResources
import com.fenmelor.util.LevelConfigTable
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil

/**
 * 房间在线用户
 */
class RoomOnlineDialog : BaseVMDialogFragment<DialogRoomOnlineBinding, RoomOnlineViewModel>() {

    /**
     * Created with the fragment so the init block can attach listeners before any view exists; its
     * data list is what click positions index into.
     */
    private val adapter = RoomOnlineAdapter()

    init {
        // Tapping a row opens that user's profile with the userId as a string; nothing happens
        // while the fragment has no context.
        adapter.setOnItemClickListener { _, _, position ->
            context?.let { UserProfileActivity.jumpActivity(it, adapter.data[position].userId.toString()) }
        }
        // Child clicks only arrive for views registered through holder.addOnClickListener in
        // convert, and contentLayout is registered only for friend states "0" and "2".
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.contentLayout) {
                val onlineUser = adapter.data[position]
                // State "2" opens the chat route with the user's id, name and avatar, "0" sends a
                // friend request, and any other state such as "1" does nothing.
                when (onlineUser.friendState) {
                    "2" -> {
                        DidoRouter.getInstance().build("chat").withLong("chat_u_id", onlineUser.userId)
                            .withString(
                                "chat_u_name",
                                onlineUser.nickName
                            )
                            .withString(
                                "chat_u_pic",
                                onlineUser.headPicUrl
                            )
                            .navigation(context)
                    }
                    "0" -> {
                        // The position travels with the request so addEvent can update the same
                        // row when it succeeds.
                        viewModel.sayHi(onlineUser.userId, position)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_online
    }

    override fun initObservable() {
        super.initObservable()
        viewModel.userListEvent.observe(this) {
            // Page 1 replaces the list, and load-more stays on only for a full page of 30: 30
            // users keeps it enabled, 12 users turns it off.
            if (it.page == 1) {
                adapter.setNewData(it.list)
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setEnableLoadMore(it.list.size >= 30)
            } else {
                // Later pages: an empty or null list stops load-more and leaves the data as it is,
                // while a short page, e.g. 12 of 30, is appended and then stops load-more;
                // finishLoadMore runs in every case to end the spinner.
                if (it.list.isNullOrEmpty()) {
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    if (it.list.size < 30) {
                        binding.smartRefreshLayout.setEnableLoadMore(false)
                    }
                    adapter.addData(it.list)
                }
                binding.smartRefreshLayout.finishLoadMore()
            }
        }

        viewModel.addEvent.observe(this) {
            // The value is the row index sent with sayHi; switching the row to "1" and rebinding
            // it shows the added style.
            adapter.data[it].friendState = "1"
            adapter.notifyItemChanged(it)
        }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Enabled up front; userListEvent narrows it once the first page has come back.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.getUserOnlineList(true)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel.getUserOnlineList(false)
        }

        // autoRefresh fires the refresh listener, so the first page is requested with
        // getUserOnlineList(true); it has to come after the listeners are set.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        // 640 dp is converted to pixels and set before super builds the dialog.
        setHeight(ScreenUtil.dp2px(640f))
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds one RoomUsersBean per row, setting or clearing every view on each bind because rows
     * are reused as the list scrolls.
     */
    class RoomOnlineAdapter :
        BaseBindingAdapter<RoomUsersBean, RoomItemRoomOnlineBinding>(R.layout.room_item_room_online) {

        /**
         * Indexed by identity 0..3; the range is checked before use, and identity 3 is also what
         * the section header treats as host.
         */
        private val userType = intArrayOf(
            R.drawable.icon_room_user_user,
            R.drawable.icon_room_user_member,
            R.drawable.icon_room_user_admin,
            R.drawable.icon_room_user_host
        )

        // Level card drawables, indexed by user level 0..5
        private val levelCard = intArrayOf(
            2131233712,
            2131233713,
            2131233714,
            2131233715,
            2131233716,
            2131233717
        )

        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemRoomOnlineBinding
            get() = RoomItemRoomOnlineBinding::inflate

        override fun convert(holder: BaseBindingAdapter.BaseBindingHolder<RoomItemRoomOnlineBinding>, item: RoomUsersBean) {
            holder.viewBinding.apply {
                subtitleText.text = item.nickName
                frameIcon.setImageResource(if (item.sex == 1) R.drawable.icon_boy else R.drawable.icon_girl)
                // Copies headPicUrl into the item's dress bean so setHeadData draws the avatar
                // from it; this changes the list item itself.
                item.dressBean.headPicImage = item.headPicUrl
                headImage.setBorderColor(1, ContextCompat.getColor(mContext, R.color.c_c5c5c5))
                headImage.setSvgaHeadPicScale(1.3f)
                headImage.setHeadData(item.dressBean, true)

                // The first row gets a host or online-user header depending on its identity, and a
                // later row gets the online-user header only where identity changes right after a
                // host: identities 3, 3, 1, 1 show "host" on row 0 and "online user" on row 2.
                when {
                    holder.layoutPosition == 0 -> {
                        rankText.visibility = View.VISIBLE
                        rankText.setText(if (item.identity == 3) R.string.host else R.string.room_online_user)
                    }
                    holder.layoutPosition > 0 -> {
                        if (getItem(holder.layoutPosition - 1)?.identity != getItem(holder.layoutPosition)?.identity) {
                            if (getItem(holder.layoutPosition - 1)?.identity == 3) {
                                rankText.visibility = View.VISIBLE
                                rankText.text = ResourceHelper.getString(R.string.room_online_user)
                            } else {
                                rankText.visibility = View.GONE
                            }
                        } else {
                            rankText.visibility = View.GONE
                        }
                    }
                }

                // Levels outside 0..5 leave avatarFrame's image unchanged.
                item.level.let {
                    if (it in 0..5) {
                        avatarFrame.setImageResource(levelCard[it])
                    }
                }

                holder.addOnClickListener(2131365915)
                // Identities outside 0..3 leave crownIcon's image unchanged.
                item.identity.let {
                    if (it in 0..3) {
                        crownIcon.setImageResource(userType[item.identity])
                    }
                }
                levelView.setLevel(item.levelInfoBean.level)

                // With no riches/charm data both icons are cleared, so a reused row does not keep
                // the previous user's badges.
                item.richesAndCharm?.let {
                    giftIcon.setImageResource(LevelConfigTable.getInstance().getAltResId(it.richesLevel))
                    badgeIcon.setImageResource(LevelConfigTable.getInstance().getLevelResId(it.charmLevel))
                } ?: run {
                    giftIcon.setImageDrawable(null)
                    badgeIcon.setImageDrawable(null)
                }

                // The medal icon is loaded only for a valid noble level; the same flag drives
                // micIcon's visibility through the holder.
                val isNoble = NobleResources.isValidLevel(item.nobleType)
                holder.setGone(R.id.micIcon, isNoble)
                if (isNoble) {
                    micIcon.setImageResource(NobleResources.getMedalIcon(item.nobleType))
                }

                // The family tag shows only when the family id is positive and a name is present.
                if (item.family > 0 && !item.familyName.isNullOrEmpty()) {
                    seatLayout.visibility = View.VISIBLE
                    nameText.text = item.familyName
                } else {
                    seatLayout.visibility = View.GONE
                }

                // The viewer's own row hides the friend button.
                if (item.userId == UserManager.getInstance().userId) {
                    contentLayout.visibility = View.GONE
                } else {
                    contentLayout.visibility = View.VISIBLE
                    // "0" offers adding a friend, "1" shows an already-added state that registers
                    // no click, and "2" offers chat.
                    when (item.friendState) {
                        "0" -> {
                            //加好友
                            contentLayout.setBackgroundResource(R.drawable.room_bg_item_chat_sayhi)
                            muteIcon.setBackgroundResource(R.drawable.room_ic_item_user_say_hi)
                            statusText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                            statusText.setText(R.string.add_buddy)
                            // Registering the view is what routes taps on it to the child click
                            // listener set in init.
                            holder.addOnClickListener(R.id.contentLayout)
                        }
                        "1" -> {
                            //已添加
                            contentLayout.setBackgroundResource(R.drawable.room_bg_item_chat_added)
                            muteIcon.setBackgroundResource(R.drawable.room_ic_item_user_added)
                            statusText.setTextColor(ContextCompat.getColor(mContext, R.color.black_40))
                            statusText.setText(R.string.added)
                        }
                        "2" -> {
                            //聊天
                            contentLayout.setBackgroundResource(R.drawable.room_bg_item_chat_chat)
                            muteIcon.setBackgroundResource(R.drawable.room_ic_item_user_chat)
                            statusText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                            statusText.setText(R.string.chat)
                            holder.addOnClickListener(R.id.contentLayout)
                        }
                    }
                }
            }
        }
    }
}
