/*
 * Lets the user choose a room mode from a grid of room-type codes and applies it on confirm. The
 * code list starts as a built-in default and is replaced by a comma-separated list read from
 * SPUtils when that string splits into more than one part. The adapter's selectPosition starts at
 * the index of the current room type and changes on each tap. The confirm button sends a type
 * change only when the chosen code differs from the current room type.
 */
package com.fenmelor.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.databinding.ItemRoomModelBinding
import com.fenmelor.home.viewmodel.RoomModeSelectModel
import com.fenmelor.room.R
import com.fenmelor.room.RoomOpration
import com.fenmelor.user.view.GridSpacingItemDecoration
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.fragment.BaseMVVMFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ROOM_MODE_DIALOG_EVENT
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ScreenUtil

class RoomModeFragment : BaseMVVMFragment<RoomModeSelectModel>() {

    /**
     * Room-type codes shown in the grid, in display order. The adapter draws 3, 4 and 14 with
     * their own image and label, and any other code with the 35 image and the 32 label.
     */
    private var micList = mutableListOf(3, 4, 14, 5)
    private val adapter: RoomModelAdapter

    /**
     * Runs at construction, before any view exists, so the list and adapter are ready when
     * initData attaches them.
     */
    init {
        var roomtypes = SPUtils.getInstance().getString("ROOMTYPES")
        var list = roomtypes.split(",".toRegex());
        // A stored string with no comma splits into one element, so the defaults stay. For
        // example, "3,4," splits into "3", "4" and "", passes this check, and the blank entry is
        // skipped, which gives [3, 4].
        if (list.size>1){
            micList.clear()
            list.forEach {
                if (it != "" && !it.isBlank()){
                    micList.add(it.toInt())
                }
            }
        }

        adapter = RoomModelAdapter().apply {
            setNewData(micList)
            setOnItemClickListener { _, _, position -> selectPosition = position }
            // A current room type that is not in the list falls back to the first item. For
            // example, type 7 gives indexOf -1, which selects index 0.
            selectPosition = micList.indexOf(AudioRoomManager.getInstance().roomType).let { if (it < 0) 0 else it }
        }
    }


    override fun getLayoutId() = R.layout.fragment_room_mode

    override fun initData(rootView: View) {
        // Reads the fragment's view property instead of rootView, so the view must already be set
        // when initData runs.
        view!!.findViewById<RecyclerView>(com.fenmelor.R.id.modelRv).layoutManager = GridLayoutManager(context,3)
        view!!.findViewById<RecyclerView>(com.fenmelor.R.id.modelRv).addItemDecoration(GridSpacingItemDecoration(3, ScreenUtil.dp2px(10F), false, 0))
        view!!.findViewById<RecyclerView>(com.fenmelor.R.id.modelRv).adapter = adapter

        view!!.findViewById<TextView>(com.fenmelor.R.id.choiceTv).setOnClickListener {
            val selectPosition = adapter.selectPosition
            val roomType = AudioRoomManager.getInstance().roomType
            // Only a real change calls masterChangeRoomType and posts ROOM_MODE_DIALOG_EVENT. The
            // report below is sent on every tap and carries the room type from before any change.
            if (roomType != micList[selectPosition]) {
                RoomOpration.masterChangeRoomType(AudioRoomManager.getInstance().roomId, micList[selectPosition])
                ROOM_MODE_DIALOG_EVENT.post(0)
            }
            ReportUtils.report(ReportBean.setPoint("modeType", 1, "modeDetail", roomType.toString(), "DataSta_Click_RoomChangeMode"))
        }
    }

    override fun processLogic() = Unit


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): RoomModeFragment = RoomModeFragment().apply {
            arguments = Bundle()
        }
    }

    class RoomModelAdapter(layoutResId: Int = R.layout.item_room_model) : BaseBindingAdapter<Int, ItemRoomModelBinding>(layoutResId) {

        /**
         * Index of the highlighted grid item. Each assignment redraws the whole list, so both the
         * old row and the new row update their check mark.
         */
        var selectPosition = 0
            set(value) {
                if (value < 0) {
                    field = 0
                }
                field = value
                notifyDataSetChanged()
            }

        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemRoomModelBinding get() = ItemRoomModelBinding::inflate

        override fun convert(holder: BaseBindingAdapter.BaseBindingHolder<ItemRoomModelBinding>, item: Int) {
            // Maps each type code to its image and label. Codes 3 and 4 build the label from a
            // count prefix followed by the dress_up_room string.
            when (item) {
                3 -> {
                    holder.viewBinding.niceImageView.setImageResource(R.drawable.room_bg_mic_15)
                    holder.viewBinding.textView.text = "15"+mContext.getString(R.string.dress_up_room)
                }
                4 -> {
                    holder.viewBinding.niceImageView.setImageResource(R.drawable.room_bg_mic_9)
                    holder.viewBinding.textView.text = 9 .toString() + mContext.getString(R.string.dress_up_room)
                }
                14 -> {
                    holder.viewBinding.niceImageView.setImageResource(R.drawable.room_bg_mic_14)
                    holder.viewBinding.textView.text = ResourceHelper.getString(R.string.room_mode_item_lovers)
                }
                else -> {
                    holder.viewBinding.niceImageView.setImageResource(R.drawable.room_bg_mic_35)
                    holder.viewBinding.textView.text = ResourceHelper.getString(
                        R.string.room_model_mic_num_32
                    )
                }
            }

            // The check mark follows the row's layout position, not the code value, so it lines up
            // with the index stored in selectPosition.
            holder.viewBinding.imageView.setImageResource(if (selectPosition == holder.layoutPosition) R.drawable.theme_dialog_select_true else R.drawable.theme_dialog_select_false)
        }
    }
}
