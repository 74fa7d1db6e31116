/*
 * Binds the room owner's menu entries, each with an icon, a title and an optional tip marker. The
 * lock entry also shows the room's current password, read from the shared room manager when the
 * row is bound.
 */
package com.fenmelor.sud.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenmelor.room.R
import com.fenmelor.room.databinding.RoomItemOwnerMenuBinding
import com.fenmelor.room.module_bean.OwnerMenuItemBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.manager.AudioRoomManager

class RoomModelAdapter : BaseBindingAdapter<OwnerMenuItemBean,RoomItemOwnerMenuBinding>(2131559347) {
    override val inflate: (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> RoomItemOwnerMenuBinding = { inflater, group, b->
        RoomItemOwnerMenuBinding.inflate(inflater,group,b)
    }

    override fun convert(helper: BaseBindingAdapter.BaseBindingHolder<RoomItemOwnerMenuBinding>, bean: OwnerMenuItemBean?) {
        bean?.run {
            helper.viewBinding.let {
                it.iconIv.setImageResource(icon)
                it.titleTv.setText(content)
                // tipState true shows the marker, and false removes it from the layout.
                it.tipIv.visibility = if(tipState) View.VISIBLE else View.GONE
                // show the room password when the lock entry is in its locked state
                if (id == 10 && icon == R.drawable.room_ic_owner_locked) {
                    // The cipher is read once at bind time, so a later password change appears
                    // only after the row is rebound.
                    val cipher = AudioRoomManager.getInstance().roomInfoBean.cipher
                    it.psdTv.text = cipher
                    it.psdTv.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the password view's space, so the row layout stays the same
                    // in both lock states.
                    it.psdTv.visibility = View.INVISIBLE
                }
            }
        }
    }
}
