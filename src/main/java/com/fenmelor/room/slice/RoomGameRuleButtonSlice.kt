/*
 * Red packet button for the room whose badge tracks RedPacketManager's packet count, with a tap
 * opening the red packet list dialog. initData binds the views, then observes count changes and
 * passes each one to changeRedPacketVisible.
 */
package com.fenmelor.room.slice

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenmelor.red.fragment.RedPacketListDialog
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.lee.module_base.base.manager.RedPacketManager
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.showAllowingStateLoss
import com.lee.module_base.utils.RxViewUtils

class RoomGameRuleButtonSlice : BaseSlice<RoomActivity>() {



  private  lateinit var  redBgIv:ImageView
  private  lateinit var  redNumTv:TextView
    override fun getLayoutId(): Int {
        return R.layout.layout_room_game_rule_button
    }
    /**
     * A positive count shows the image and badge; zero or below hides both.
     */
    private fun changeRedPacketVisible(num:Int){
        if (num>0){
            redBgIv.visibility=View.VISIBLE
            redNumTv.visibility=View.VISIBLE
            // Counts above 99 read "...", e.g. 150 shows "..." and 42 shows "42".
            redNumTv.text = if (num > 99) "..." else num.toString()
        }else{
            redBgIv.visibility=View.GONE
            redNumTv.visibility=View.GONE
        }
    }


    override fun initData() {

        redBgIv=mRootView.findViewById(R.id.redBgIv)
        redNumTv=mRootView.findViewById(R.id.redNumTv)

        RxViewUtils.setOnClickListeners(redBgIv) {
            RedPacketListDialog().showAllowingStateLoss(  this.activity.supportFragmentManager, "RedPacketListDialog")
        }


        // Each new count from the manager reruns the visibility check.
        RedPacketManager.redPacketCountEvent.observe(activity){changeRedPacketVisible(it)}


    }



}
