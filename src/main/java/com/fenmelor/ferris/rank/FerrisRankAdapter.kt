/*
 * Binds the ranking rows below the top three: rank number, nickname, score and head picture.
 */
package com.fenmelor.ferris.rank

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.ferris.FerrisRankItem
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class FerrisRankAdapter : BaseQuickAdapter<FerrisRankItem,BaseViewHolder>(R.layout.item_ferris_rank) {

    override fun convert(helper: BaseViewHolder, item: FerrisRankItem) {
        // rank and score are turned into strings so they are shown as digits, not passed to
        // setText as Int values.
        helper.setText(R.id.rank, item.rank.toString())
        helper.setText(R.id.name, item.nickName)
        helper.setText(R.id.score, item.score.toString())
        ImageUtil.displayStaticImage(mContext,helper.getView(R.id.headPic),UrlManager.getRealHeadPath(item.headPic))
    }
}
