/*
 * Shows the end-of-game result for a room viewer: the rank-list JSON from the room-over message is
 * split into two team lists and a score, and then the dialog dismisses itself and calls
 * GameRoomManager.finishRoom(). initViews must bind the lateinit views and attach the adapters
 * before initData parses the data and starts the timer, or parseData throws. The rxTimer field is
 * shared by the tick handler and onDestroy. Whichever of the two runs first cancels the timer and
 * sets the field to null.
 */
package com.fenmelor.game.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenmelor.game.details.GameInfoViewModel
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.GameResultBean
import com.lee.module_base.api.bean.game.GameRoomBean
import com.lee.module_base.api.bean.game.ui.GameResultUiBean
import com.lee.module_base.base.fragment.BaseDialogFragment
import com.lee.module_base.base.manager.GameRoomManager
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverMessage
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.RxViewUtils

/**
 * 游戏结束数据
 */
class GameResultWatchDialog() : BaseDialogFragment<GameInfoViewModel>(){
    /**
     * Callers pass the message here. Only its gameRoomResult string is kept, under the key "data"
     * that parseData reads back.
     */
    constructor(result: GameRoomOverMessage) : this() {
        arguments = Bundle().apply { putString("data", result.gameRoomResult) }
    }
    private lateinit var ivResultBg: ImageView
    private lateinit var tvVs: TextView

    private lateinit var tvQuit: TextView

    private lateinit var rvLeft: RecyclerView
    private lateinit var rvRight: RecyclerView

    private var leftAdapter : GameResult2Dialog.ResultAdapter = GameResult2Dialog.ResultAdapter(arrayListOf())
    private var rightAdapter : GameResult2Dialog.ResultAdapter = GameResult2Dialog.ResultAdapter(arrayListOf())
    private var rxTimer : RxTimer?=null
    /**
     * This is the quit path. It closes the dialog and ends the room at once instead of waiting for
     * the timer.
     */
    private fun clickBtn(view: View){
        dismiss()
        GameRoomManager.getInstance().finishRoom()
    }

    /**
     * 计时10秒后关闭弹窗并结束房间
     */
    @SuppressLint("SetTextI18n")
    private fun countQuit(){
        rxTimer = RxTimer()
        rxTimer?.cancel()
        rxTimer?.interval(
            this,
            0,
            1000L
        ) { aLong: Long ->
            aLong.let {
                // Ticks before the counter reaches 10 do nothing. At 10 the timer is cancelled and
                // cleared before dismissing, so onDestroy finds nothing left to cancel.
                if (aLong==10L){
                    rxTimer?.apply {
                        cancel()
                        rxTimer=null
                    }
                    dismiss()
                    GameRoomManager.getInstance().finishRoom()
                }
            }
        }

    }


    @SuppressLint("SetTextI18n")
    private fun parseData() {
        //设置背景
        ImageUtil.displayStaticImage(context, ivResultBg,R.mipmap.bg_game_result)
        // The rank list comes from the JSON carried in the room-over message, kept in the arguments
        // so that a re-created dialog reads it too.
        val lists: MutableList<GameResultBean.RankBeansBean> = GsonUtil.GsonToList(arguments?.getString("data"),GameResultBean.RankBeansBean::class.java) as MutableList<GameResultBean.RankBeansBean>
        val result = mutableListOf<GameResultUiBean>()
        // Each rank entry is paired with a user bean that copies only its nickname and head
        // picture.
        for (i in 0 until lists.size) {
            val gameUsersBean = GameRoomBean.GameUsersBean()
            gameUsersBean.nickName = lists[i].nickName
            gameUsersBean.headPic = lists[i].headPic
            result.add(
                GameResultUiBean(
                    lists[i],
                    gameUsersBean,
                )
            )
        }

        val leftList = mutableListOf<GameResultUiBean>()
        val rightList = mutableListOf<GameResultUiBean>()
        var myScore = 0
        var otherScore = 0
        // With an empty list the score text and both adapters stay as they were, but the countdown
        // at the end of the method still starts.
        if (result.size > 0) {
            val firstDataRank = result[0]

            for (i in 0 until result.size) {
                // The first entry's team defines the left side. Every entry in any other team goes
                // to the right, even when there are more than two teams.
                if (
                    firstDataRank.rankBeansBean.team
                    ==
                    result[i].rankBeansBean.team
                ) {
                    leftList.add(result[i])
                    // The left score is always the first entry's gameScore, while otherScore ends
                    // as the last right-side entry's score. For example, [A team 1 score 3, B team
                    // 2 score 5, C team 1 score 3] gives left [A, C], right [B] and "3:5".
                    myScore = firstDataRank.rankBeansBean.gameScore

                } else {
                    rightList.add(result[i])
                    otherScore = result[i].rankBeansBean.gameScore
                }
            }
            //设置比分分数
            if (AppUtils.isRTL()){
                tvVs.text = "$otherScore:$myScore"
            }else{
                tvVs.text = "$myScore:$otherScore"

            }

            // The column count depends only on the left team's size and applies to both grids. One
            // left player gives one column, and any other size gives two. These grids replace the
            // horizontal managers set in initViews.
            if (leftList.size==1){
                rvLeft.layoutManager=GridLayoutManager(context,1)
                rvRight.layoutManager=GridLayoutManager(context,1)
            }else{
                rvLeft.layoutManager=GridLayoutManager(context,2)
                rvRight.layoutManager=GridLayoutManager(context,2)

            }
            leftAdapter.setNewData(leftList)
            rightAdapter.setNewData(rightList)

        }
        countQuit()

    }



    /**
     * setCancelable(false) stops the back key and outside touches from cancelling the dialog. That
     * leaves the quit text and the timer as the only ways to close it.
     */
    override fun initData() {
        parseData()
        setCancelable(false)

    }

    override fun getCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initViews(v: View) {
        ivResultBg = v.findViewById(R.id.iv_game_result_bg)
        tvVs = v.findViewById(R.id.tv_vs)
        rvLeft = v.findViewById(R.id.rv_left)
        rvRight = v.findViewById(R.id.rv_right)
        tvQuit =v.findViewById(R.id.tv_quit)
        rvLeft.layoutManager=LinearLayoutManager(context).apply {
            orientation =  LinearLayoutManager.HORIZONTAL
        }
        rvRight.layoutManager=LinearLayoutManager(context).apply {
            orientation =  LinearLayoutManager.HORIZONTAL
        }
        rvLeft.adapter=leftAdapter
        rvRight.adapter=rightAdapter
        RxViewUtils.setOnClickListeners(tvQuit){
            v->clickBtn(v)

        }
    }

    /**
     * Cancels a timer that is still running, so a tick arriving after destruction cannot dismiss
     * the dialog or finish the room.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxTimer?.apply {
            cancel()
            rxTimer=null
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.dialog_game_result_watch
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
