/*
 * Shows a bottom-sheet menu of microphone actions. Callers fill it with setData and register a
 * callback with setItemClick. A tap on a row passes that item's id, not its position, to the
 * callback. Selecting an item does not dismiss the sheet; only a tap on titleView does.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.databinding.RoomDialogMicMenuBinding
import com.fenmelor.room.R
import com.fenmelor.room.databinding.RoomItemMicMenuBinding
import com.fenmelor.room.module_bean.MicMenuItemBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.fragment.BaseBindingDialogFragment

class RoomMicMenuDialog : BaseBindingDialogFragment<RoomDialogMicMenuBinding>() {

    private val adapter = RoomMicMenuAdapter()
    /**
     * Null until setItemClick is called; taps made before then are ignored by the safe call.
     */
    private var itemClick: ((Int) -> Unit)? = null

    /**
     * Replaces the adapter contents. The adapter is a field, so this works even before the view is
     * created.
     */
    fun setData(list: MutableList<MicMenuItemBean>) {
        adapter.setNewData(list)
    }

    fun setItemClick(click: (Int) -> Unit) {
        itemClick = click
    }

    class RoomMicMenuAdapter(layout: Int = R.layout.room_item_mic_menu) : BaseBindingAdapter<MicMenuItemBean, RoomItemMicMenuBinding>(layout) {
        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemMicMenuBinding get() {
            return RoomItemMicMenuBinding::inflate
        }

        override fun convert(holder: BaseBindingHolder<RoomItemMicMenuBinding>, item: MicMenuItemBean) {
            // Each row shows the item's icon resource and its content text.
            holder.viewBinding.tagIv.setImageResource(item.icon)
            holder.viewBinding.tagTv.setText(item.content)
        }
    }

    override fun getLayoutId() = R.layout.room_dialog_mic_menu

    override fun initView() {
        super.initView()
        binding.menuList.layoutManager = LinearLayoutManager(context)
        binding.menuList.adapter = adapter
        // Looks up the tapped item from the adapter data and forwards its id.
        adapter.setOnItemClickListener { adapter, view, position ->
            itemClick?.invoke((adapter.data[position] as MicMenuItemBean).id)
        }
        binding.titleView.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setGravity(Gravity.BOTTOM)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
