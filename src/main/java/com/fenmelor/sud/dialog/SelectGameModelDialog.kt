/*
 * Shows a top-anchored owner menu with a room-mode entry (id 2) and a room-lock entry (id 10).
 * Mode taps go to RoomModelDialog and lock taps go to SelectGameModelViewModel. initViews builds
 * the adapter, then initData registers observers, works out the lock price and fills the list.
 * lockRoomPrice can be written from several sources and is read when the password dialog opens,
 * and one view model error code leads to the wallet screen.
 */
package com.fenmelor.sud.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.fenmelor.databinding.DialogSelectGameModelBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.dialog.RoomModelDialog
import com.fenmelor.room.module_bean.OwnerMenuItemBean
import com.fenmelor.sud.adapter.RoomModelAdapter
import com.fenmelor.sud.viewmodel.SelectGameModelViewModel
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.dialog.RoomPasswordDialog
import com.lee.module_base.view.dialog.TwoButtonDialog

import com.fenmelor.util.NobleManager

class SelectGameModelDialog  : BaseBindingDialogFragment<SelectGameModelViewModel, DialogSelectGameModelBinding>() {

    /**
     * Menu rows in display order, filled once in initData; each row's id picks the branch in
     * itemClick.
     */
    private val list = mutableListOf<OwnerMenuItemBean>()

    /**
     * Snapshot of the current room taken in initData. Its cipher decides the lock icon and whether
     * tapping lock asks for a password or unlocks.
     */
    private var roomInfoBean: RoomInfoBean?=null

    /**
     * 锁房价格
     */
    private var lockRoomPrice = 0

    /**
     * Sets lockRoomPrice by noble level. Level 0 first takes the price cached under LOCK_ROOM,
     * then asks the view model for a fresh one. A positive level loads noble powers, whose
     * non-null price then overrides it. Other levels change nothing. Whichever update arrives last
     * is the price passed to the password dialog.
     */
    private fun getLockRoomPrice() {
        UserManager.getInstance().loadUserNobel()
        UserManager.getInstance().nobleLevelLiveData.observe(this) { niveLevel ->
            if (niveLevel == 0) {
                lockRoomPrice = SPUtils.getInstance().getInt("LOCK_ROOM")
                mViewModel.getLockRoomPrice()
            } else if (niveLevel > 0) {
                //有贵族标识，查询贵族特权信息
                NobleManager.getInstance().loadNoblePowers(niveLevel)
                LogUtils.i("noble", "-------> 获取用户贵族等级")
            }
        }
        NobleManager.getInstance().noblePowersLiveData.observe(this){privilegePrice->
            if (privilegePrice!=null){
                lockRoomPrice = privilegePrice.lockRoomPrice
            }
            LogUtils.i("noble", "-------> 贵族特权价格" + lockRoomPrice)

        }
    }
    /**
     * 初始化监听
     */
    private fun initObservable() {
        mViewModel.lockRoomPriceEvent.observe(this) {
            lockRoomPrice = it
        }
        // Only code 70001 opens the prompt; other error codes are ignored here.
        mViewModel.errorCodeEvent.observe(this) { code->
            if (code!=null&& 70001 == code) {
                context?.let { context ->
                    TwoButtonDialog(context)
                        .setTitleRes(R.string.balance_less)
                        .setContent(context.getString(R.string.balance_less))
                        .setSure(R.string.to_recharge) {
                            DidoRouter.getInstance().build("my_wallet").navigation(context)
                        }.setCancel(R.string.cancel, null)
                        .show()
                }
            }
        }
    }

    private lateinit var mAdapter: RoomModelAdapter

    /**
     * Needs initViews to have run first, since setNewData on the lateinit mAdapter would throw
     * otherwise. Observers are registered before the price request starts.
     */
    override fun initData() {
        initObservable()

        getLockRoomPrice()

        list.add(OwnerMenuItemBean(content = R.string.room_model_title, icon = R.drawable.room_ic_owner_mode, id = 2))
        //判断房间是否锁
        roomInfoBean = AudioRoomManager.getInstance().roomInfoBean
        // A null room or an empty cipher counts as unlocked and gets the open-lock icon; any other
        // cipher gets the locked icon.
        if (roomInfoBean?.cipher.isNullOrEmpty()) {
            list.add(OwnerMenuItemBean(content = R.string.lock_room, icon = R.drawable.room_ic_owner_lock, id = 10))
        }else{
            list.add(OwnerMenuItemBean(content = R.string.lock_room, icon = R.drawable.room_ic_owner_locked, id = 10))
        }

        mAdapter.setNewData(list)
    }

    override fun initViews(view: View) {
         mAdapter= RoomModelAdapter()
        val recyclerView = binding.recyclerView
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            itemClick(item.id)
        }
        recyclerView.adapter = mAdapter
    }

    //获取布局
    override fun getLayoutId(): Int {
        return R.layout.dialog_select_game_model
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.TOP)
        return super.onCreateDialog(savedInstanceState)
    }


    /**
     * Mode taps close this dialog whether or not the mode dialog opens, and while isPking they
     * only show a toast. Lock taps keep the menu open.
     */
    private fun itemClick(id: Int) {
        when (id) {
            2 -> {   //房间模式
                if (KtUtils.isPking) {
                    ToastUtils.showLong(ResourceHelper.getString(R.string.room_cannot_change_mode))
                } else {
                    RoomModelDialog().show(requireActivity().supportFragmentManager, "RoomModelDialog")
                }
                dismissAllowingStateLoss()
            }
            10 -> { //房间锁
                roomLock()
            }
        }
    }

    //未设密码时输入密码加锁，已设密码时解锁
    private fun roomLock() {
        if (roomInfoBean?.cipher.isNullOrEmpty()) {
            showPsdInputDialog()
        } else {
            // An empty cipher asks the view model to unlock. roomInfoBean and its roomId must be
            // non-null here, or !! throws.
            mViewModel.lockRoom(roomInfoBean?.roomId!!, "")
        }
    }

    private fun showPsdInputDialog() {
        // Without an attached activity no dialog is created and nothing happens. The price shown
        // is lockRoomPrice at the moment of opening.
        val dialog = activity?.let { RoomPasswordDialog(it) }

        dialog?.setListener { content ->
            mViewModel.lockRoom(roomInfoBean?.roomId!!,content)
        }

        dialog?.showFreeOrCast(lockRoomPrice)
        dialog?.show()
    }

}
