/*
 * Permission result handler that posts PreviewOpenEvent(0) when permission is granted, so the
 * preview screen updates; a denial posts nothing.
 */
package com.fenmelor.room.slice

import com.fenmelor.base.PreviewOpenEvent
import org.greenrobot.eventbus.EventBus

object PreviewOpenCallback : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        if (open) {
            //更新预览界面
            EventBus.getDefault().post(PreviewOpenEvent(0))
        }
    }

}
