/*
 * Click listener that, unless CheckUtils.isFastDoubleClick(1000) flags the tap, passes
 * processClick a NotStartOpenCardRunnable. That runnable is built from the host user, the dress-up
 * data and the room info, and it posts the event that opens the host's user card.
 */
package com.fenmelor.room.slice

import android.view.View
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.ext.processClick
import com.lee.module_base.utils.CheckUtils

class NotStartCardClickListener(
    private val hostUser: RoomInfoBean.UserBean,
    private val dressBean: DressUpBean,
    private val roomInfoBean: RoomInfoBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!CheckUtils.isFastDoubleClick(1000)) {
            processClick(
                v,
                NotStartOpenCardRunnable(
                    v,
                    hostUser, dressBean, roomInfoBean
                )
            )
        }
    }

}
