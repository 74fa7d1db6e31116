package com.fenmelor.room.slice

import android.graphics.Color
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.activity.RoomActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.LogUtils

class RoomLiveSlice private constructor(private val roomActivity: RoomActivity) : BaseSlice<RoomActivity>(activity = roomActivity) {

    private var pkBinding: LayoutVideoLivePkBinding? = null

    /**
     * Shows the PK room's avatar and name only while its video isn't pushed; nothing happens if
     * room info or PK state is null.
     */
    private fun setRemotePKPushVideo(isPush:Boolean) {
        LogUtils.eTag("RoomVideoLive","setRemotePKPushVideo---isPush:${isPush}")
        AudioRoomManager.getInstance().roomInfoBean?.let {
            it.videoPkStateBean?.let { videoPKStateBean ->
                //如果对方推送视频
                pkBinding?.relativeLayout2?.visible(!isPush)
                // When isPush is true only visibility changes; the previous head and name stay
                // set.
                if (!isPush) {
                    videoPKStateBean.pkRoomInfo?.apply {
                        // Fill dressBean before setHeadData reads it; this changes pkRoomInfo's
                        // own dressBean.
                        dressBean.headPicImage = headPicUrl
                        dressBean.sex =  sex
                        pkBinding?.userHeadImage2?.setHeadData(dressBean,true)
                        pkBinding?.nikeNameTextView2?.text = nickName
                        pkBinding?.nikeNameTextView2?.setColor(Color.WHITE)
                        pkBinding?.nikeNameTextView2?.setDressBean(dressBean)
                    }
                }
            }
        }
    }

}
