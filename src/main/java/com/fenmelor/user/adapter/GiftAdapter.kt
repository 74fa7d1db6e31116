/*
 * Binds gift rows of item_gift in a list. Each row shows the gift name in the user's language, its
 * image, the owned count and a level badge. The count background comes from the adapter-wide type
 * given to the constructor, not from the gift. Gifts with a count above zero get a colour image,
 * count and badge. Others get a black-and-white image with count and badge hidden. Setting isSelf
 * before binding lets the badge flag a gift whose count already reaches the next biography level.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil

class GiftAdapter(data: List<GiftItemBean>, var type: Int) : BaseQuickAdapter<GiftItemBean, BaseViewHolder>(R.layout.item_gift, data) {
    /**
     * Badge images indexed by level; any level above the last index reuses the last image.
     */
    val levelRes: MutableList<Int> = mutableListOf(R.mipmap.icon_practice_user_label1, R.mipmap.icon_practice_user_label2, R.mipmap.icon_practice_user_label3)
    /**
     * Read only while binding, so set it before the rows are bound or refreshed for it to take
     * effect.
     */
    var isSelf = false
    override fun convert(helper: BaseViewHolder, giftItem: GiftItemBean?) {
        val image = helper.getView<ImageView>(R.id.image)
        val number = helper.getView<TextView>(R.id.number)
        val name = helper.getView<TextView>(R.id.name)
        val vNumberBg: ViewGroup? = helper.getView<ConstraintLayout>(R.id.ll_number_bg)
        val mClLevel = helper.getView<ConstraintLayout>(R.id.cl_level)
        val ivLevel = helper.getView<ImageView>(R.id.icon_level)
        if (name != null) {
            name.text = giftItem?.name?.get(UserManager.getInstance().getLanguage())
        }
        if (checkNotNull(giftItem?.number) > 0) {
            vNumberBg?.visibility = View.VISIBLE
            ImageUtil.displayStaticImage(mContext, image, UrlManager.getRealHeadPath(giftItem?.image), 0)
            number?.visibility = View.VISIBLE
            number?.text = "x" + giftItem?.number
            // Chosen by the constructor's type for every row; a value other than these three
            // leaves the background unchanged.
            when (type) {
                TOP_NOTICE_GIFT -> // 特星礼物
                vNumberBg?.setBackgroundResource(R.mipmap.icon_lightstar_code_bg)
                NOTICE_GIFT -> // 星礼物
                vNumberBg?.setBackgroundResource(R.mipmap.icon_star_num_bg)
                NORMAL -> // 普通礼物
                vNumberBg?.setBackgroundResource(R.drawable.icon_primary_num_bg)
            }
            var level = 0
            if (giftItem != null) {
                level = giftItem.biogLevel
            }
            if (level < 0) {
                ivLevel?.visibility = View.GONE
            } else {
                // Clamp so the index stays in range, e.g. biogLevel 5 with three images becomes
                // index 2.
                if (level > levelRes.size - 1) {
                    level = levelRes.size - 1
                }
                ivLevel?.setImageResource(levelRes[level])
                ivLevel?.visibility = View.VISIBLE
            }
            // Uses the clamped level. With level 1 and biographies[2].number 10, a count of 12
            // swaps the badge to the not-open icon. For level -1 the first entry is checked, which
            // can show the badge again. Any exception thrown here leaves the badge as set above.
            try {
                if (isSelf) {
                    if (level + 1 < giftItem!!.biographies.size) {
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
            ImageUtil.loadBlackWhite(image, UrlManager.getRealHeadPath(giftItem?.image))
            number?.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the background's space, so the row layout does not
            // shift.
            vNumberBg?.visibility = View.INVISIBLE
        }
    }

    /**
     * Values compared with type to pick the count background.
     */
    companion object {
        const val NORMAL = 0
        const val NOTICE_GIFT = 1
        const val TOP_NOTICE_GIFT = 2
    }
}
