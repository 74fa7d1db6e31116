/*
 * Shows recent winners as a list of head pictures, one picture path string per row.
 */
package com.fenmelor.ferris.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class FerrisWinRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ferris_win_record) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // Rows are recycled, so visibility is set on every bind. Only the row at layout position 0
        // shows topLabel, and rows 1 and later hide it.
        helper.setVisible(R.id.topLabel, helper.layoutPosition == 0)
        ImageUtil.displayStaticImage(mContext,helper.getView(R.id.recordHeadPic),UrlManager.getRealHeadPath(item))
    }
}
