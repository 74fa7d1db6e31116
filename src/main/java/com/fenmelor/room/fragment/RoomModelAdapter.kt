/*
 * Binds each room-mode item to a grid cell that shows its remarks text, its image and a select or
 * normal marker. It also holds the single selected position that RoomModeV2Fragment reads when the
 * user confirms.
 */
package com.fenmelor.room.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenmelor.R
import com.fenmelor.databinding.ItemRoomModelBinding
import com.lee.module_base.api.bean.staticbean.RoomTypeModelItemBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class RoomModelAdapter(layoutId: Int=R.layout.item_room_model) : BaseBindingAdapter<RoomTypeModelItemBean, ItemRoomModelBinding>(layoutId) {
    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemRoomModelBinding get() {
        return { inflater, viewGroup, attachToRoot ->
            ItemRoomModelBinding.inflate(inflater, viewGroup, attachToRoot)
        }
    }
    /**
     * Negative values are clamped to 0, so a -1 from a failed search selects the first item. Each
     * assignment redraws the whole list so that both the old cell and the new cell update their
     * marker.
     */
    var selectPosition = 0
        set(value) {
            field = if (value < 0) {
                0
            } else {
                value
            }
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseBindingHolder<ItemRoomModelBinding>, item: RoomTypeModelItemBean) {
        holder.viewBinding.apply {
            textView.text = item.remarks
            ImageUtil.displayStaticImage(mContext, niceImageView, UrlManager.getRealHeadPath(item.imageUrl),
                R.drawable.default_avatar_bg_1)
            // A cell shows the select marker only when its layout position equals selectPosition,
            // so at most one cell is highlighted.
            val drawableRes = if (selectPosition == holder.layoutPosition) {
                R.drawable.select
            } else {
                R.drawable.normal
            }
            imageView.setImageResource(drawableRes)


        }
    }
}
