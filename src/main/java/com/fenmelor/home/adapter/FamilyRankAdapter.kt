/*
 * Binds one family ranking row: rank number, name, member count, slogan, formatted score and
 * family image.
 */
package com.fenmelor.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.room.RanksBean
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.view.NiceImageView

class FamilyRankAdapter : BaseQuickAdapter<RanksBean, BaseViewHolder>(R.layout.item_family_rank) {

    override fun convert(helper: BaseViewHolder, item: RanksBean?) {
        item?.run {
            // The member line joins the localized family_members string, a colon and
            // familyUserCount; the score goes through NumberUtils.formatNum.
            helper.setText(R.id.tv_rank, rank.toString())
                .setText(R.id.tv_family_name, familyName)
                .setText(R.id.tv_member, mContext.getString(R.string.family_members) + ":" + familyUserCount)
                .setText(R.id.tv_family_desc, familySlogan)
                .setText(R.id.tv_family_count, NumberUtils.formatNum(score))

            val ivImg = helper.getView<NiceImageView>(R.id.riv_family_img)
            ImageUtil.displayStaticImage(
                ivImg,
                UrlManager.getRealHeadPath(this.familyImage)
            )
        }
    }
}
