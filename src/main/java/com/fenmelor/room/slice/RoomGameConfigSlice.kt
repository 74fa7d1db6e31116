/*
 * Bottom panel inside the room activity where the host picks a player count and a per-game cost,
 * then submits both. A room game config event opens the panel and calls getData. getData copies
 * the current config from RoomGameUtil.gameTypeConfig, then fills the seekbar and player list from
 * the server's allowed options. The two selection fields are then updated by seekbar touches and
 * list clicks, and the commit button sends them. The panel closes on a game begin event, cancel, a
 * backdrop tap or a successful submit. initData must run first, because getData uses the views and
 * adapter that initView assigns.
 */
package com.fenmelor.room.slice

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.adapter.RoomGamePlayerAdapter
import com.fenmelor.room.module_bean.RoomEvent
import com.fenmelor.room.utils.RoomGameUtil
import com.fenmelor.widget.CustomSeekbar
import com.lee.module_base.api.bean.room.GameConfigBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils

class RoomGameConfigSlice : BaseSlice<RoomActivity>() {


    private lateinit var tvPlayer: TextView
    private lateinit var imgPlayer: ImageView
    private lateinit var rvPlayer: RecyclerView
    private lateinit var commitTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var configAll: FrameLayout
    private lateinit var seekbar: CustomSeekbar

    /**
     * Starts at 2 until getData copies the configured value; 0 means no choice, which onSuccess
     * replaces with the first offered count.
     */
    private var selectPlayerNum = 2
    private var selectCostNum = 0
    /**
     * Cost options as strings in seekbar order, so a seekbar position is an index into this list.
     */
    private var costList: MutableList<String> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.layout_room_game_config
    }

    private fun setManager(length: Int) {}

    private lateinit var playerAdapter: RoomGamePlayerAdapter

    @SuppressLint("CheckResult")
    private fun getData() {
        // When no game config is held, nothing is fetched and the panel opens with whatever it
        // last showed.
        RoomGameUtil.gameTypeConfig?.apply {
            selectPlayerNum = users
            selectCostNum = cost
            // Game types 2 and 3 hide the player row, but the commit still sends the player count
            // copied from config.
            if (gameType == 2 || gameType == 3) {
                tvPlayer.visibility = View.GONE
                imgPlayer.visibility = View.GONE
                rvPlayer.visibility = View.GONE
            } else {
                tvPlayer.visibility = View.VISIBLE
                imgPlayer.visibility = View.VISIBLE
                rvPlayer.visibility = View.VISIBLE
            }

            // The options arrive asynchronously; the selections set just above decide which
            // entries get preselected once they do.
            GameRequest.roomGameConfig(gameType, object : RequestCallback<GameConfigBean?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(R.string.fail)
                }

                override fun onSuccess(bean: GameConfigBean?) {
                    if (bean != null) {
                        //配置玩家人数
                        val users = bean.users!!.split(",").toList()
                        //配置砖石
                        costList = bean.cost!!.split(",").toMutableList()
                        seekbar.labels = costList
                        //设置选中配置
                        if (selectCostNum != 0)
                            for (i in costList.indices) {
                                if (selectCostNum == costList[i].toInt()) {
                                    seekbar.progress = i
                                }
                            }
                        else
                            seekbar.progress = 0

                        playerAdapter.setGameType(gameType)
                        playerAdapter.setNewData(users)
                        // Same matching for player counts; with no prior choice the first option
                        // is both highlighted and stored, so commit sends a real count.
                        if (selectPlayerNum != 0) {
                            for (i in users.indices) {
                                if (selectPlayerNum == users[i].toInt()) {
                                    playerAdapter.setSelectPosition(i)
                                }
                            }
                        } else {
                            playerAdapter.setSelectPosition(0)
                            selectPlayerNum = users[0].toInt()
                        }
                    }
                }
            })
        }

    }

    @SuppressLint("CheckResult")
    @Suppress("UNCHECKED_CAST")
    private fun initObserver() {
        // Every config event reopens the panel and fetches the options again, so choices reflect
        // the current game type.
        RoomEvent.roomGameConfigEvent.observe(activity) {
            show()
            getData()
        }
        RoomEvent.roomGameBeginEvent.observe(activity) {
            // A game starting closes the panel without sending anything.
            hide()
        }
    }


    override fun initData() {
        // Views and adapter must exist before observers can fire getData.
        initView()
        initObserver()
    }


    @SuppressLint("CheckResult")

    @Suppress("UNCHECKED_CAST")
    private fun initView() {
        tvPlayer = mRootView.findViewById(R.id.tvPlayer)
        imgPlayer = mRootView.findViewById(R.id.imgPlayer)
        rvPlayer = mRootView.findViewById(R.id.rvPlayer)
        commitTv = mRootView.findViewById(R.id.commitTv)
        cancelTv = mRootView.findViewById(R.id.cancelTv)
        configAll = mRootView.findViewById(R.id.config_all)
        seekbar = mRootView.findViewById(R.id.seek_bar)

        seekbar.apply {
            // The touched position indexes costList, which holds values only after getData's
            // response has arrived.
            responseOnTouch = CustomSeekbar.ResponseOnTouch { progress: Int ->
                selectCostNum = costList[progress].toInt()
            }
        }


        playerAdapter = RoomGamePlayerAdapter()
        rvPlayer.layoutManager = LinearLayoutManager(activity).apply { orientation = RecyclerView.HORIZONTAL }
        playerAdapter.setOnItemClickListener { adapter, _, position ->
            playerAdapter.setSelectPosition(position)
            // List items are player counts kept as strings, parsed back to Int for the request.
            selectPlayerNum = adapter.data[position].toString().toInt()
        }
        // Sets the game type before the first fetch; getData sets it again once options load.
        RoomGameUtil.gameTypeConfig?.apply {
            playerAdapter.setGameType(gameType)
        }

        rvPlayer.adapter = playerAdapter

        // The click is reported before the request, so it is logged even if the request fails.
        RxViewUtils.setOnClickListeners(commitTv) {
            ReportUtils.report(
                ReportBean.setPoint(
                    "joinNum",
                    selectPlayerNum.toString(),
                    "goldNum", selectCostNum.toString(), "DataSta_Click_GameChangeMode"
                )
            )
            GameRequest.resetRoomGameConfig(
                AudioRoomManager.getInstance().roomId,
                selectPlayerNum,
                selectCostNum,
                object : RequestCallback<String?>() {
                    // On failure the panel stays open with the current selections, so the user can
                    // retry.
                    override fun onError(e: ApiException) {
                        ToastUtils.showShort(R.string.fail)
                    }

                    override fun onSuccess(s: String?) {
                        hide()
                    }

                })
        }

        RxViewUtils.setOnClickListeners(cancelTv) {
            hide()
        }
        // Tapping the surrounding frame closes the panel without saving.
        RxViewUtils.setOnClickListeners(configAll) { hide() }
    }
}
