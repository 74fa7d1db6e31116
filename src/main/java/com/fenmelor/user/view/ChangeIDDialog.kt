/*
 * Shows a vertical list of ChangIDBean rows, lets the user mark one, and hands that row's
 * selectNum to a ButtonListener when the confirm text is tapped, then closes. A row tap does two
 * things: ChangIDAdapter records the position and redraws so only that row shows the selected
 * icon, and the dialog copies the row's selectNum into selectItemNum. setData swaps the list but
 * keeps the marked position. setData needs initView to have created the adapter first, and setSure
 * needs createContentView to have assigned tvSure, since both lateinit fields throw if read before
 * assignment.
 */
package com.fenmelor.user.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.fenmelor.widget.IDTextView
import com.lee.module_base.api.bean.user.ChangIDBean
import com.lee.module_base.view.dialog.CommonDialog

class ChangeIDDialog(context: Context) : CommonDialog(context) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvSure: TextView
    /**
     * Sent as-is if the user confirms without tapping any row.
     */
    private var selectItemNum: Int = 0

    override fun createContentView(parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_change_show_id, null, false)
        tvSure = view.findViewById(R.id.tv_sure)
        recyclerView = view.findViewById(R.id.recycler_view)
        return view
    }

    private lateinit var adapter: ChangIDAdapter

    override fun initView() {
        adapter = ChangIDAdapter()
        adapter.setOnItemClickListener { a,v,pos ->
            adapter.setSelect(pos)
            // The cast holds because ChangIDAdapter only holds ChangIDBean items.
            val bean = a.getItem(pos) as ChangIDBean
            selectItemNum = bean.selectNum
        }
        recyclerView.layoutManager=LinearLayoutManager(context)
        recyclerView.adapter=adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ChangIDBean>) {
        adapter.setNewData(list)
        // The marked position is not cleared, so an index chosen in the old list stays marked in
        // the new one.
        recyclerView.post { adapter.notifyDataSetChanged() }
    }

    fun setSure(btnListener: ButtonListener){
        tvSure.setOnClickListener {
            // Passes the last tapped row's selectNum, or 0 if none was tapped.
            btnListener.clickListener(selectItemNum)
            dismiss()
        }
    }

    class ChangIDAdapter : BaseQuickAdapter<ChangIDBean, BaseViewHolder>(R.layout.item_change_id) {
        /**
         * -1 means no row is marked yet.
         */
        private var selectPosition = -1

        @SuppressLint("NotifyDataSetChanged")
        fun setSelect(pos: Int) {
            selectPosition = pos
            // A full refresh is needed so the previously marked row gets its plain icon back, e.g.
            // tapping row 2 after row 0 redraws both rows.
            notifyDataSetChanged()
        }


        override fun convert(helper: BaseViewHolder, bean: ChangIDBean?) {
            if (bean != null) {
                val img_icon = helper.getView<ImageView>(R.id.img_icon)
                val tv_id_txt = helper.getView<IDTextView>(R.id.tv_id_txt)
                helper.setText(R.id.tv_title, bean.title)
                tv_id_txt.setIdText(
                    bean.showSurfing,
                    "#FFCC45",
                    false
                )
                // No header is added to this adapter, so the click position and adapterPosition
                // count the same rows.
                if (selectPosition == helper.adapterPosition) {
                    img_icon.setImageResource(R.mipmap.icon_browse_selected)
                } else {
                    img_icon.setImageResource(R.mipmap.timeselection)
                }
            }
        }
    }

    fun interface ButtonListener {
        fun clickListener(selectNum: Int)
    }
}
