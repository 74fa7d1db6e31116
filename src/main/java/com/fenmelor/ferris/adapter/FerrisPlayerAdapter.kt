/*
 * Shows each player in the list by their rounded head picture alone.
 */
package com.fenmelor.ferris.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.ferris.FerrisPlayer
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.base.request.manager.UrlManager

class FerrisPlayerAdapter : BaseQuickAdapter<FerrisPlayer, BaseViewHolder>(R.layout.item_ferris_player) {

    override fun convert(helper: BaseViewHolder, item: FerrisPlayer) {
        // headPicUrl is passed through UrlManager.getRealHeadPath before loading. No other view in
        // the row is bound.
        ImageLoad.displayRoundImg(mContext, helper.getView(R.id.headPic), UrlManager.getRealHeadPath(item.headPicUrl), 8)
    }
}
