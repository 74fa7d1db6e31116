/*
 * Lists the ticket tiers of one game region in a three-column grid at the bottom of the screen. On
 * a tap, it either creates a game in the current room or asks the app to switch to that game. The
 * origin argument picks the path. With origin 1, the view model is asked to create the room game,
 * and its LiveData result triggers the room join and closes the dialog. Any other origin posts
 * EVENT_SWITCH_GAME through EventBus, after a confirmation if a live broadcast is running, and
 * closes at once. Every tap with a region also sends a create-game report.
 */
package com.fenmelor.sud.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.fenmelor.databinding.DialogGameTicketBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.adapter.GameSelectTypeAdapter
import com.fenmelor.room.viewmodel.GameSelectViewModel
import com.fenmelor.user.view.GridSpacingItemDecoration
import com.lee.module_base.api.bean.sud.GameRegionBean
import com.lee.module_base.api.bean.sud.GameSelectBean
import com.lee.module_base.api.bean.sud.PlayGroundsBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.view.dialog.TwoButtonLeftRightDialog
import org.greenrobot.eventbus.EventBus

class GameTicketDialog : BaseBindingDialogFragment<GameSelectViewModel, DialogGameTicketBinding>() {

    private var mTypeAdapter:GameSelectTypeAdapter? = null
    private var region: GameRegionBean? = null
    /**
     * Passed unchanged to the create request on the origin 1 path.
     */
    private var code = ""
    private var mFrom = 0
    private var isLock = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun getLayoutId() = R.layout.dialog_game_ticket

    override fun initViews(view: View?) {
        // Three columns with 15dp gaps between items.
        binding.ticketList.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtil.dp2px(15f), false, 0))
        mTypeAdapter = GameSelectTypeAdapter()
        binding.ticketList.adapter = mTypeAdapter
    }

    override fun initData() {
        arguments?.let {
            mFrom = it.getInt("origin")
            // The region argument must be present, because this cast does not accept null.
            region = it.get("region") as GameRegionBean
            val list = it.getParcelableArrayList<PlayGroundsBean>("grounds")
            if (list != null) {
                mTypeAdapter?.setNewData(list)
            }
            // A missing code defaults to an empty string.
            code = it.getString("code", "")
            isLock = it.getBoolean("isLock")
        }

        // Only the origin 1 path closes the dialog here, once the create result arrives; a null
        // result leaves the dialog open.
        mViewModel.createSuddenRoomGame.observe(this) {
            it?.let {
                AudioRoomManager.getInstance()
                    .checkJoinRoom(context, it.roomId) {
                        AudioRoomManager.getInstance().joinRoom(context, it.roomId, 1002)
                        EventBus.getDefault().post(BaseEvent(EventKey.EVENT_SWITCH_GAME_2, null))
                    }
                dismissAllowingStateLoss()
            }

        }

        mTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val groundsBean = adapter.data[position] as PlayGroundsBean
            startSwitch(groundsBean)
        }
    }


    /**
     * 提交
     */
    private fun startSwitch(bean: PlayGroundsBean?) {
        // A tap while region is unset does nothing.
        if (region != null && bean != null) {
            if (mFrom == 1) {//游戏房间
                // "$bean" sends the bean's string form.
                mViewModel.getCreateSuddenRoomGame(code, region?.gameId!!, region?.gameType!!, "$bean")
            } else {//创建游戏
                // Leaving a running live broadcast needs confirmation. The prompt is built on the
                // activity rather than on this dialog, which is dismissed right after showing it.
                if (AudioRoomManager.getInstance().isLiveRoom && AudioRoomManager.getInstance().isStartLive) {
                    val act = requireActivity()
                    TwoButtonLeftRightDialog(act)
                        .setContentRes(R.string.room_live_exit_tip)
                        .setSure(R.string.sure) {
                            EventBus.getDefault().post(BaseEvent(EventKey.EVENT_SWITCH_GAME, GameSelectBean(region!!, bean)))
                        }
                        .setCancel(R.string.cancel, null).show()
                } else {
                    EventBus.getDefault().post(BaseEvent(EventKey.EVENT_SWITCH_GAME, GameSelectBean(region!!, bean)))
                }

                // Closes without waiting for the answer to the confirmation.
                dismissAllowingStateLoss()
            }
            // The report origin is 1 for the room path and 2 otherwise, and the lock flag is sent
            // as 1 or 0. The report goes out at tap time, before any confirmation or create
            // result.
            val from = if(mFrom == 1) 1 else 2
            ReportUtils.report(ReportBean.getCreateGame(from,region?.gameId!!, bean.level, bean.ticket,if(isLock) 1 else 0))
        }
    }
}
