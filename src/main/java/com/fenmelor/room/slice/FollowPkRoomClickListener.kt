/*
 * Click listener for the PK follow button. It ignores taps that CheckUtils.isFastDoubleClick(1000)
 * flags; otherwise it passes processClick a FollowPkRoomRunnable for the clicked PK room.
 */
package com.fenmelor.room.slice

import android.view.View
import com.lee.module_base.api.bean.room.PKRoomInfo
import com.lee.module_base.ext.processClick
import com.lee.module_base.utils.CheckUtils

class FollowPkRoomClickListener(
    private val info: PKRoomInfo,
    private val slice: RoomLiveSlice
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!CheckUtils.isFastDoubleClick(1000)) {
            processClick(v, FollowPkRoomRunnable(v, info,slice))
        }
    }
}
