/*
 * Binds a list of strings to rows of item_ferris_bet_image, one image per string, which the result
 * dialog uses to show the bets saved for a round.
 */
package com.fenmelor.ferris.result

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class FerrisResultBetAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ferris_bet_image) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val iconImg: ImageView = helper.getView(R.id.imgHead)
        // The item goes through UrlManager.getRealHeadPath before loading; the raw string is not
        // loaded directly.
        ImageUtil.displayStaticImage(mContext,iconImg,UrlManager.getRealHeadPath(item))
    }
}
