/*
 * Shows a row of bet options. Each item has three top and three bottom marker images (A, B, C),
 * and whether it is the first, a middle or the last item picks which one shows. Top markers depend
 * on position alone. Bottom markers appear only on the row whose adapter position equals the
 * stored selection, which setSelectPosition sets before redrawing all rows.
 */
package com.fenmelor.room.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R

class RoomGameCoinAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_room_game_bet) {
    /**
     * -1 matches no adapter position, so every bottom marker stays invisible until
     * setSelectPosition is called.
     */
    private var position = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, s: String?) {
        s?.apply {
            helper.setText(R.id.tv_content, s)
        }
        val topA = helper.getView<ImageView>(R.id.top_a)
        val topB = helper.getView<ImageView>(R.id.top_b)
        val topC = helper.getView<ImageView>(R.id.top_c)

        val bottomA = helper.getView<ImageView>(R.id.bottom_a)
        val bottomB = helper.getView<ImageView>(R.id.bottom_b)
        val bottomC = helper.getView<ImageView>(R.id.bottom_c)

        // With a single item, marker C shows on both top and bottom whatever the selection is.
        if (data.size == 1) {
            bottomA.visibility = View.INVISIBLE
            bottomB.visibility = View.INVISIBLE
            bottomC.visibility = View.VISIBLE

            topA.visibility = View.INVISIBLE
            topB.visibility = View.INVISIBLE
            topC.visibility = View.VISIBLE
        } else {
            // With 3 items, position 0 shows A, 1 shows B and 2 shows C. With 2 items, position 0
            // shows A and 1 shows C, so B never appears.
            when (helper.adapterPosition) {
                0 -> {
                    topA.visibility = View.VISIBLE
                    topB.visibility = View.INVISIBLE
                    topC.visibility = View.INVISIBLE
                }

                data.size - 1 -> {
                    topA.visibility = View.INVISIBLE
                    topB.visibility = View.INVISIBLE
                    topC.visibility = View.VISIBLE
                }

                else -> {
                    topA.visibility = View.INVISIBLE
                    topB.visibility = View.VISIBLE
                    topC.visibility = View.INVISIBLE
                }
            }
            // On the selected row, the bottom marker follows the same first, middle or last rule
            // as the top. INVISIBLE rather than GONE keeps the markers' space, so rows do not
            // change size.
            if (position == helper.adapterPosition) {
                when (position) {
                    0 -> {
                        bottomA.visibility = View.VISIBLE
                        bottomB.visibility = View.INVISIBLE
                        bottomC.visibility = View.INVISIBLE
                    }

                    data.size - 1 -> {
                        bottomA.visibility = View.INVISIBLE
                        bottomB.visibility = View.INVISIBLE
                        bottomC.visibility = View.VISIBLE
                    }

                    else -> {
                        bottomA.visibility = View.INVISIBLE
                        bottomB.visibility = View.VISIBLE
                        bottomC.visibility = View.INVISIBLE
                    }
                }
            } else {
                bottomA.visibility = View.INVISIBLE
                bottomB.visibility = View.INVISIBLE
                bottomC.visibility = View.INVISIBLE
            }
        }
    }
}
