/*
 * Shows a grid menu of room owner actions at the top of the screen and keeps each tile in step
 * with view-model results. initMenuData builds OwnerMenuItemBean entries keyed by fixed numeric
 * ids: ids 10 and 11 are always added, while the rest are added only for the host and some only
 * under further room conditions. Taps go through itemClick by id and either open another screen
 * and dismiss, or call a view-model action. The observers set up in initObservable then find the
 * tile by id, change its icon, text or tip flag, and redraw only that position. lockRoomPrice is
 * shared state, filled from cached preferences, the view model or noble powers, and read when the
 * password dialog opens.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager

import com.fenmelor.databinding.RoomDialogOwnerMenuBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomAdminActivity
import com.fenmelor.room.activity.RoomAnnouncementActivity
import com.fenmelor.room.activity.RoomBackgroundActivity
import com.fenmelor.room.activity.RoomBlackActivity
import com.fenmelor.room.activity.RoomWaterRewardActivity
import com.fenmelor.room.bean.event.OpenRoomDressUpEvent
import com.fenmelor.room.bean.event.ShowReceiveTip
import com.fenmelor.room.databinding.RoomItemOwnerMenuBinding
import com.fenmelor.room.module_bean.OwnerMenuItemBean
import com.fenmelor.room.viewmodel.RoomOwnerViewModel
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.fragment.BaseVMDialogFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.EventBusUtils
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ROOM_SLICE_OPEN_EVENT
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RoomPublicChat_Refresh
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.dialog.RoomPasswordDialog
import com.lee.module_base.view.dialog.TwoButtonDialog

import com.fenmelor.util.NobleManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//房主菜单
class RoomOwnerDialog:BaseVMDialogFragment<RoomDialogOwnerMenuBinding,RoomOwnerViewModel>() {

    /**
     * Read once when the fragment is constructed. Toggles and menu building all use this same
     * object, so a different bean set on the manager later is not seen here.
     */
    private val roomInfoBean = AudioRoomManager.getInstance().roomInfoBean
    private val adapter = RoomOwnerAdapter()
    /**
     * Backing list for the adapter, rebuilt from scratch by initMenuData. Its order is the grid
     * order, four per row.
     */
    private val list = mutableListOf<OwnerMenuItemBean>()
    override fun initObservable() {
        super.initObservable()
        EventBusUtils.register(this)
        // A price from the view model replaces the cached preference value set in
        // getLockRoomPrice.
        viewModel.lockRoomPriceEvent.observe(this) { price ->
            lockRoomPrice = price

        }
        // Writes the new flag back into the bean so the next tap in vipMicStatus sends the
        // opposite value, then swaps the icon of tile 12.
        viewModel.vipStatusEvent.observe(this) {
            //修改列表
            roomInfoBean.vipMic = it
            // Tiles are found by id rather than position because entries before them may or may
            // not be present; a missing tile gives -1 and is skipped.
            val index = adapter.data.indexOfFirst { it.id == 12 }
            if (index >= 0) {
                adapter.data[index].icon =
                    if (it) R.drawable.room_ic_owner_vip else R.drawable.room_ic_owner_unvip
                adapter.notifyItemChanged(index)
            }
        }
        //上麦状态
        val model = AudioRoomManager.getInstance().roomInfoBean?.applyMicModel
        val applyMicIndex = adapter.data.indexOfFirst { it.id == 9 }
        if (applyMicIndex >= 0) {
            adapter.data[applyMicIndex].icon = if (model == 0) {
                R.drawable.room_ic_owner_permission_all
            } else if (model == 1) {
                R.drawable.room_ic_owner_permission_vip
            } else {
                R.drawable.icon_room_up_mic_apply
            }
            adapter.notifyItemChanged(applyMicIndex)
        }
        //锁房
        viewModel.lockRoomStatusEvent.observe(this) {

            val index = adapter.data.indexOfFirst { it.id == 10 }
            if (index >= 0) {
                if (it.isNullOrEmpty()) {
                    adapter.data[index].content = R.string.lock_room
                    adapter.data[index].icon = R.drawable.room_ic_owner_lock
                } else {
                    adapter.data[index].content = R.string.lock_room
                    adapter.data[index].icon = R.drawable.room_ic_owner_locked

                }
                adapter.notifyItemChanged(index)
            }
        }
        //是否显示公屏
        viewModel.chatStatusEvent.observe(this) {

            val index = adapter.data.indexOfFirst { it.id == 11 }
            if (index >= 0) {
                adapter.data[index].icon = if (it == 1) {
                    R.drawable.room_ic_owner_close
                } else {
                    R.drawable.room_ic_owner_closed

                }
                adapter.notifyItemChanged(index)
            }
            RoomPublicChat_Refresh.post(Pair(1, 1))
        }
        viewModel.errorCodeEvent.observe(this) {
            // Only this one code is handled; other codes are ignored here.
            if (null != it && 70001 == it) {
                val context = context
                if (null != context) {
                    TwoButtonDialog(context).setTitleRes(R.string.balance_less)
                        .setContent(context.getString(R.string.balance_less))
                        .setSure(R.string.to_recharge) {
                            DidoRouter.getInstance().build("my_wallet")
                                .navigation(context)
                        }
                        .setCancel(R.string.cancel, null)
                        .show()
                }
            }
        }
        // A positive received amount, converted to Int, marks the reward tile with a tip dot, but
        // only when the current user is the host.
        viewModel.rewardEvent.observe(this) {
            val receiveStream = it.receiveStream.toInt()
            if (receiveStream > 0) {
                if ((AudioRoomManager.getInstance())?.isHost() == true) {
                    val index = adapter.data.indexOfFirst { it.id == 5 }
                    if (index >= 0) {
                        adapter.data[index].tipState = true
                        adapter.notifyItemChanged(index)
                    }
                }
            }

        }

    }

    /**
     * Delivered on the main thread, so touching the adapter here is allowed. It clears the tip on
     * tile 5 and asks again for today's reward, which may set the tip again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun haveReceive(isGet: ShowReceiveTip) {
        if (isGet.isReceive) {
            val index = adapter.data.indexOfFirst { it.id == 5 }
            if (index >= 0) {
                adapter.data[index].tipState = false
                adapter.notifyItemChanged(index)
            }
            viewModel.getTodayReward()
        }

    }

    /**
     * Ids drive both click handling and observer lookups, so an id must stay tied to one action.
     * Ids 1–9 and 12 are host-only; the lock and chat tiles come last for everyone.
     */
    private fun initMenuData() {
        list.clear()
        if ((AudioRoomManager.getInstance())?.isHost(UserManager.getInstance().userId) == true) {
            list.add(
                OwnerMenuItemBean(
                    R.string.room_profile,
                    R.drawable.room_ic_owner_information,
                    1
                )
            )
            // The mode tile is left out only when the room is a live room, live has started and a
            // PK is running, all at once.
            if (!(AudioRoomManager.getInstance())?.isLiveRoom()!! || !(AudioRoomManager.getInstance())?.isStartLive()!! || !(AudioRoomManager.getInstance())?.isPKing()!!) {
                list.add(
                    OwnerMenuItemBean(
                        R.string.room_model_title,
                        R.drawable.room_ic_owner_mode,
                        2
                    )
                )
            }
            list.add(OwnerMenuItemBean(R.string.admin, R.drawable.room_ic_owner_admin, 3))
            list.add(OwnerMenuItemBean(R.string.blacklist, R.drawable.room_ic_owner_backlist, 4))
            list.add(
                OwnerMenuItemBean(
                    R.string.room_water_reward,
                    R.drawable.room_ic_owner_reward,
                    5
                )
            )
            // Background and dress-up are skipped for live rooms, and dress-up is also skipped
            // when is35MicOrGame holds.
            if (!(AudioRoomManager.getInstance())?.isLiveRoom()!!) {
                list.add(
                    OwnerMenuItemBean(
                        R.string.text_noble_power_21,
                        R.drawable.room_ic_owner_background,
                        6
                    )
                )
                if (!KtUtils.is35MicOrGame()) {
                    list.add(
                        OwnerMenuItemBean(
                            R.string.dress_up_room,
                            R.drawable.room_ic_owner_decoration,
                            7
                        )
                    )
                }
            }
            list.add(
                OwnerMenuItemBean(
                    R.string.room_owner_menu_announcement,
                    R.drawable.room_ic_owner_announcement,
                    8
                )
            )
            // Two-state form when is35MicOrGame holds or the stored switch is 0: model 0 means
            // whole and anything else means member-only. Otherwise it is three-state. For example,
            // model 2 with the switch at 1 gives the apply title and icon, but with the switch at
            // 0 it gives member-only.
            if (!(AudioRoomManager.getInstance())?.isLiveRoom()!!) {
                val model = roomInfoBean?.applyMicModel
                list.add(
                    if (KtUtils.is35MicOrGame()) {
                        OwnerMenuItemBean(
                            if (model == 0) R.string.room_up_mic_mode_whole else R.string.room_up_mic_mode_member_only,
                            if (model == 0) R.drawable.room_ic_owner_permission_all else R.drawable.room_ic_owner_permission_vip,
                            9
                        )
                    } else if (SPUtils.getInstance().getInt("APPLY_UP_MIC_SWITCH") == 0) {
                        OwnerMenuItemBean(
                            if (model == 0) R.string.room_up_mic_mode_whole else R.string.room_up_mic_mode_member_only,
                            if (model == 0) R.drawable.room_ic_owner_permission_all else R.drawable.room_ic_owner_permission_vip,
                            9
                        )
                    } else {
                        OwnerMenuItemBean(
                            if (model == 1) R.string.room_up_mic_mode_member_only else if (model == 0) R.string.room_up_mic_mode_whole else R.string.room_up_mic_mode_title,
                            if (model == 1) R.drawable.room_ic_owner_permission_vip else if (model == 0) R.drawable.room_ic_owner_permission_all else R.drawable.icon_room_up_mic_apply,
                            9
                        )
                    }
                )
            }
            // The VIP tile is skipped in game rooms. Its icon mirrors vipMic, and the
            // vipStatusEvent observer later swaps it.
            if (!KtUtils.isGame()) {
                when (roomInfoBean.vipMic) {
                    true -> {
                        list.add(
                            OwnerMenuItemBean(
                                R.string.room_vip,
                                R.drawable.room_ic_owner_vip,
                                12
                            )
                        )
                    }

                    false -> {
                        list.add(
                            OwnerMenuItemBean(
                                R.string.room_vip,
                                R.drawable.room_ic_owner_unvip,
                                12
                            )
                        )
                    }
                }
            }

        }
        // The lock tile is added for every viewer. A stored cipher decides the locked icon, which
        // makes the adapter show the password.
        if (roomInfoBean?.cipher.isNullOrEmpty()) {
            list.add(OwnerMenuItemBean(R.string.lock_room, R.drawable.room_ic_owner_lock, 10))
        } else {

            list.add(OwnerMenuItemBean(R.string.lock_room, R.drawable.room_ic_owner_locked, 10))
        }


        // A missing isShowChat is treated as shown, matching the value-1 branch of the chat
        // observer.
        val isShow = roomInfoBean?.isShowChat ?: true
        list.add(
            OwnerMenuItemBean(
                R.string.room_chat_display,
                if (isShow) R.drawable.room_ic_owner_close else R.drawable.room_ic_owner_closed,
                11
            )
        )


    }

    /**
     * Starts at 0 until one of the three sources in getLockRoomPrice or the lockRoomPriceEvent
     * observer fills it.
     */
    private var lockRoomPrice: Int = 0
    /**
     * Closes the menu and posts 1 on ROOM_SLICE_OPEN_EVENT; whoever listens for that event opens
     * the mic permission view.
     */
    private fun setUpMicPer() {
        dismissAllowingStateLoss()
        ROOM_SLICE_OPEN_EVENT.post(1)
    }

    /**
     * Level 0 takes the cached LOCK_ROOM price at once and then asks the view model, whose answer
     * arrives through lockRoomPriceEvent. A positive level loads noble powers instead, whose price
     * arrives through noblePowersLiveData. Negative levels set nothing.
     */
    fun getLockRoomPrice() {
        UserManager.getInstance().loadUserNobel()
        UserManager.getInstance().nobleLevelLiveData.observe(this) {
            if (it == 0) {
                lockRoomPrice = SPUtils.getInstance().getInt("LOCK_ROOM")
                viewModel.getLockRoomPrice()
            } else if (it > 0) {
                NobleManager.getInstance().loadNoblePowers(it)
                LogUtils.i("noble", "-------> 获取用户贵族等级")
            }


        }

        // A null powers value leaves the earlier price in place.
        NobleManager.getInstance().noblePowersLiveData.observe(this) {
            //贵族特权信息发生变化
            if (it != null) {
                lockRoomPrice = it.lockRoomPrice
            }
            LogUtils.i("noble", "-------> 贵族特权价格$lockRoomPrice")

        }

    }


    override fun initView() {
        super.initView()
        // Without an animator, each notifyItemChanged redraws the tile in place and does not run
        // RecyclerView's default change animation.
        binding.menuList.itemAnimator = null
        binding.menuList.layoutManager = GridLayoutManager(context, 4)
        binding.menuList.adapter = adapter.apply {
            // The click is resolved through the item's id, not its position, so hidden entries do
            // not shift which action runs.
            setOnItemClickListener { adapter, view, position ->
                itemClick(data[position].id)
            }
        }
        // The list must be built before setNewData. The reward and price requests follow, and
        // their results reach the tiles through the observers.
        initMenuData()
        adapter.setNewData(list)
        viewModel.getTodayReward()
        getLockRoomPrice()

    }


    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        lp.windowAnimations = R.style.TopEnterDialogAnimation
    }

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_owner_menu
    }

    /**
     * Gravity is set before the base class builds the dialog, which pairs with the top-enter
     * animation set in setLayoutParams.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.TOP)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Ids 1–8 open another dialog, activity or event and close the menu. Id 9 closes it through
     * setUpMicPer. Ids 10–12 keep it open so their observers can update the tile.
     */
    private fun itemClick(id: Int) {
        when (id) {
            1 -> {
                val newFragment = RoomInfoMainDialog()
                val ft = requireActivity().supportFragmentManager
                newFragment.show(ft, "RoomInfoDialog")
                dismissAllowingStateLoss()
            }

            2 -> {
                // While a PK is running a toast is shown instead of the mode dialog; the menu
                // closes in both cases.
                if (KtUtils.isPking) {
                    ToastUtils.showLong(ResourceHelper.getString(R.string.room_cannot_change_mode))
                } else {
                    val newFragment = RoomModelDialog()
                    val ft = requireActivity().supportFragmentManager
                    newFragment.show(ft, "RoomModelDialog")
                }
                dismissAllowingStateLoss()
            }
            3 -> {
                val context = context
                RoomAdminActivity.jumpActivity(context)
                dismissAllowingStateLoss()
            }
            4 -> {
                context?.startActivity(Intent(context, RoomBlackActivity::class.java))
                dismissAllowingStateLoss()
            }
            5 -> {
                val context = context
                RoomWaterRewardActivity.jumpActivity(context)

                dismissAllowingStateLoss()
            }
            6 -> {
                val context = context
                RoomBackgroundActivity.jumpActivity(context)
                dismissAllowingStateLoss()
            }
            7 -> {
                EventBus.getDefault().post(OpenRoomDressUpEvent())
                dismissAllowingStateLoss()
            }
            8 -> {
                // The menu only closes here when a context exists.
                context?.apply {
                    startActivity(Intent(this, RoomAnnouncementActivity::class.java))
                    dismissAllowingStateLoss()
                }
            }
            9 -> {
                setUpMicPer()
            }
            10 -> {
                roomLock()

            }
            11 -> {
                changeChatStatus()
            }
            12 -> {
                vipMicStatus()
            }
        }
    }

    private fun changeChatStatus() {
        // Sends the opposite of the bean's current isShowChat; the result reaches tile 11 through
        // chatStatusEvent.
        viewModel.changeChat(roomInfoBean.roomId, !roomInfoBean.isShowChat)

    }

    /**
     * With no cipher it asks for a new password. With one, it sends an empty password, which the
     * lock status observer treats as unlocked.
     */
    fun roomLock() {
        if (roomInfoBean.cipher.isNullOrEmpty()) {
            showPsdInputDialog()
        } else {
            viewModel.lockRoom(roomInfoBean.roomId, "")
        }
    }

    private fun showPsdInputDialog() {
        // No dialog is shown when the fragment is detached from its activity.
        val dialog = activity?.let { RoomPasswordDialog(it) }
        dialog?.setListener {
            viewModel.lockRoom(roomInfoBean.roomId, it)
        }
        // Passes whatever lockRoomPrice holds at that moment, which may still be 0 or the cached
        // value if no price result has arrived yet.
        dialog?.showFreeOrCast(lockRoomPrice)
        dialog?.show()
    }

    private fun vipMicStatus() {
        viewModel.setVipStatus(roomInfoBean.roomId, !roomInfoBean.vipMic)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each OwnerMenuItemBean to the item layout via view binding.
     */
    class RoomOwnerAdapter(layoutRes: Int = R.layout.room_item_owner_menu) :
        BaseBindingAdapter<OwnerMenuItemBean, RoomItemOwnerMenuBinding>(
            layoutRes
        ) {
        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemOwnerMenuBinding get() {
            return { inflater, viewGroup, b ->
                RoomItemOwnerMenuBinding.inflate(
                    inflater,
                    viewGroup,
                    b
                )
            }
        }

        /**
         * Applies icon, text and tip dot from the bean, so observers only need to change the bean
         * and notify that position.
         */
        override fun convert(
            holder: BaseBindingAdapter.BaseBindingHolder<RoomItemOwnerMenuBinding>,
            item: OwnerMenuItemBean
        ) {

            with(holder.viewBinding) {
                this.iconIv.setImageResource(item.icon)
                this.titleTv.setText(item.content)
                this.tipIv.visibility = if (item.tipState) View.VISIBLE else View.GONE
                // The password text appears only on tile 10 in its locked-icon state and is read
                // from the manager's current room bean. INVISIBLE keeps the label's space so tiles
                // keep the same height.
                if (item.id == 10 && item.icon == R.drawable.room_ic_owner_locked) {
                    this.psdTv.text =
                        AudioRoomManager.getInstance().roomInfoBean.cipher
                    this.psdTv.visibility = View.VISIBLE
                } else {
                    this.psdTv.visibility = View.INVISIBLE
                }
            }


        }

    }

    /**
     * Matches the register call in initObservable, so ShowReceiveTip events stop reaching this
     * fragment once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

}
