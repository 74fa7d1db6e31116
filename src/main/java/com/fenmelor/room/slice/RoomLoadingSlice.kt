/*
 * Loading layer slice for the chat room whose cancel text exits the room. initData binds both the
 * cancel view and the root view to this Consumer through RxViewUtils. accept finishes the room
 * only for the cancel view, so clicks on the root are consumed with no effect.
 */
package com.fenmelor.room.slice

import android.view.View
import android.widget.TextView
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.RxViewUtils
import io.reactivex.functions.Consumer

class RoomLoadingSlice : BaseSlice<RoomActivity>(), Consumer<View> {
    /**
     * Stays null until initData finds the view in the root layout.
     */
    var exitTv: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_chat_room_loading_layer
    }

    override fun initData() {
        exitTv = mRootView.findViewById(R.id.tv_chat_room_loading_cancel)
        exitTv?.let {
            RxViewUtils.setOnClickListeners(it, this)
        }
        RxViewUtils.setOnClickListeners(mRootView, this)
    }

    override fun show() {
        super.show()
    }

    override fun hide() {
        super.hide()
    }

    override fun accept(view: View?) {
        view?.let {
            if (it.id == R.id.tv_chat_room_loading_cancel) {
                AudioRoomManager.getInstance().finishRoom()
            }
        }
    }
}
