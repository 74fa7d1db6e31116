/*
 * Shows a user's relation entries as avatar tiles, each styled by isCp. A non-CP entry gets a 10dp
 * corner, a relation image picked by level, and a badge loaded from the goods resource found by
 * goodsId. A CP entry gets a 25dp corner and shows tvName instead.
 */
package com.fenmelor.room.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.ProfileSoulGemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.ext.dp2px
import com.lee.module_base.utils.ImageUtil
import com.makeramen.roundedimageview.RoundedImageView

class RoomUserCardRelationAdapter :
    BaseQuickAdapter<ProfileSoulGemBean.DataBean, BaseViewHolder>(R.layout.item_room_user_card_relation) {

    /**
     * Indexed by level minus 1, so level 1 maps to rel_1 and level 10 to rel_10.
     */
    private val relations = arrayOf(
        R.drawable.rel_1,
        R.drawable.rel_2,
        R.drawable.rel_3,
        R.drawable.rel_4,
        R.drawable.rel_5,
        R.drawable.rel_6,
        R.drawable.rel_7,
        R.drawable.rel_8,
        R.drawable.rel_9,
        R.drawable.rel_10
    )

    override fun convert(helper: BaseViewHolder, bean: ProfileSoulGemBean.DataBean?) {
        val view = helper.getView<RoundedImageView>(R.id.rivY)

        ImageUtil.displayStaticImage(view, UrlManager.getRealHeadPath(bean?.headImageUrl))
        // The relation image and badge take isCp == false, and the name takes isCp == true, so for
        // a non-null bean the two groups are always set opposite. A null bean passes false to all
        // three.
        helper.setGone(R.id.ivRelation, bean?.isCp == false)
            .setGone(R.id.ivBadge, bean?.isCp == false)
            .setGone(R.id.tvName, bean?.isCp == true)

        // A null bean also gets the 25dp radius, since its comparison with false fails.
        view.setCornerRadius(if (bean?.isCp == false) 10.dp2px().toFloat() else 25.dp2px().toFloat())

        if (bean?.isCp == false) {
            // A level outside 1..10, such as 0 or 11, skips both image updates. This also keeps
            // the array index in range.
            if (bean.level in 1..10) {
                helper.setImageResource(R.id.ivRelation, relations[bean.level - 1])
                // The badge is loaded only when goods data is found for goodsId. Otherwise the
                // badge view keeps whatever it showed before.
                StaticResourceManager.getInstance().getGoodsDataById(bean.goodsId.toLong())?.apply {
                    ImageUtil.displayStaticImage(
                        mContext, helper.getView<ImageView>(R.id.ivBadge),
                        UrlManager.getRealHeadPath(image)
                    )
                }
            }
        }
    }

}
