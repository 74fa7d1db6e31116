/*
 * Shows gifts grouped under titled headers, using item_gift for gift rows and a title layout for
 * header rows. Gift rows are bound as in GiftAdapter. A count above zero gives a localized name,
 * colour image, count and level badge. Otherwise the image is black-and-white and the count and
 * badge are hidden. The count background here follows each gift's own giftType rather than an
 * adapter-wide value. Setting isSelf before binding makes the badge flag gifts whose count already
 * reaches the next biography level.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

/**
 * 礼物
 */
class GiftSectionAdapter(list: MutableList<GiftSection>?)
    : BaseSectionQuickAdapter<GiftSection, BaseViewHolder>(R.layout.item_gift, R.layout.item_view_finish_task_in_room_title, list) {
    /**
     * Badge images by level; higher levels are clamped to the last index.
     */
    private val levelRes: MutableList<Int> = mutableListOf(R.mipmap.icon_practice_user_label1, R.mipmap.icon_practice_user_label2, R.mipmap.icon_practice_user_label3)
    var isSelf = false

    override fun convert(helper: BaseViewHolder, item: GiftSection?) {
        // A section without a gift in t leaves the row unbound.
        val giftItem : GiftItemBean? = item?.t
        if (giftItem != null) {

            val image = helper.getView<ImageView>(R.id.image)
            val number = helper.getView<TextView>(R.id.number)
            val name = helper.getView<TextView>(R.id.name)
            val vNumberBg: ViewGroup? = helper.getView<ConstraintLayout>(R.id.ll_number_bg)
            val ivLevel = helper.getView<ImageView>(R.id.icon_level)

            name?.text = giftItem.name?.get(UserManager.getInstance().getLanguage())

            if (checkNotNull(giftItem.number) > 0) {
                vNumberBg?.visibility = View.VISIBLE
                ImageUtil.displayStaticImage(image, UrlManager.getRealHeadPath(giftItem.image))
                number?.visibility = View.VISIBLE
                number?.text = "x${giftItem.number}"

                // Chosen per gift; GIFT_SOUL_GEM and any other unmatched value leave the
                // background unchanged.
                when (giftItem.giftType) {
                    TOP_NOTICE_GIFT -> // 特星礼物
                        vNumberBg?.setBackgroundResource(R.mipmap.icon_lightstar_code_bg)
                    NOTICE_GIFT -> // 星礼物
                        vNumberBg?.setBackgroundResource(R.mipmap.icon_star_num_bg)
                    NORMAL -> // 普通礼物
                        vNumberBg?.setBackgroundResource(R.drawable.icon_primary_num_bg)
                }

                var level = giftItem.biogLevel
                if (level < 0) {
                    ivLevel?.visibility = View.GONE
                } else {
                    // Clamp to the last image, e.g. biogLevel 4 uses the third image.
                    if (level > levelRes.size - 1) {
                        level = levelRes.size - 1
                    }
                    ivLevel?.setImageResource(levelRes[level])
                    ivLevel?.visibility = View.VISIBLE
                }

                // Compares the count with biographies[level + 1], using the clamped level. A count
                // at or above that entry's number swaps in the not-open icon. For level -1 the
                // first entry is checked, which can make the hidden badge visible. An exception
                // here keeps the badge set above.
                try {
                    if (isSelf) {
                        if ((level + 1) < giftItem.biographies.size) {
                            val nextLevel = giftItem.biographies[level + 1]
                            if (giftItem.number >= nextLevel!!.number) {
                                ivLevel?.visibility = View.VISIBLE
                                ivLevel?.setImageResource(R.mipmap.icon_gift_not_open)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                ivLevel?.visibility = View.GONE
                ImageUtil.loadBlackWhite(image, UrlManager.getRealHeadPath(giftItem.image))
                number?.visibility = View.GONE
                // INVISIBLE keeps the background's layout space so rows keep their size.
                vNumberBg?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Header rows only set the section title from header.
     */
    override fun convertHead(helper: BaseViewHolder?, item: GiftSection?) {
        helper?.setText(R.id.titleTv, item?.header)
    }

    /**
     * Values of giftType; GIFT_SOUL_GEM has no branch in convert.
     */
    companion object {
        const val NORMAL = 0
        const val NOTICE_GIFT = 1
        const val TOP_NOTICE_GIFT = 2
        const val GIFT_SOUL_GEM = 4
    }
}
