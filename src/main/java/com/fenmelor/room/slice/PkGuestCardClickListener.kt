/*
 * Click listener for the PK guest card that drops clicks inside the fast-click window and
 * otherwise runs PkGuestCardRunnable through processClick.
 */
package com.fenmelor.room.slice

import android.view.View

import com.lee.module_base.ext.processClick
import com.lee.module_base.utils.CheckUtils

internal class PkGuestCardClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        if (CheckUtils.isFastDoubleClick(1000)) {
            return
        }
        processClick(v, PkGuestCardRunnable(v))
    }
}
