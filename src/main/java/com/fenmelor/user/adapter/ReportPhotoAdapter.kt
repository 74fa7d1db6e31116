/*
 * Feeds the report screen's photo grid from a shared list of files. setMyData replaces that list
 * with the chosen files and, while fewer than three are chosen, appends a File with an empty path.
 * convert draws that entry as the add tile instead of an image.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import java.io.File

class ReportPhotoAdapter(var list: MutableList<File>) :
    BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_report_photo, list) {

    fun setMyData(list: List<File>) {
        this.list.clear()
        this.list.addAll(list)
        // With three or more files no add tile is appended, so the grid offers no further slot.
        if (list.size < 3) this.list.add(File(""))
    }

    override fun convert(helper: BaseViewHolder, item: File?) {
        if (item == null) return
        val iv = helper.getView<ImageView>(R.id.iv_photo)
        val add = helper.getView<ImageView>(R.id.iv_add)
        // An empty path marks the add tile: its image is cleared so a recycled view shows no old
        // photo.
        if (item.path.isEmpty()) {
            iv.setImageDrawable(null)
            add.visibility = View.VISIBLE
        } else {
            iv.setColorFilter(0)
            add.visibility = View.GONE
            ImageUtil.displayStaticImage(
                mContext, iv,
                UrlManager.getRealHeadPath(item.path)
            )
        }
    }
}
