/*
 * Binds one award row of a recharge offer: an icon from the bean's image, a short amount or
 * duration label, an optional category title, a name and a numeric value. The label is worked out
 * separately from the name and value, each from the bean's type and specialType, so one row can
 * follow different rules for each. Decoration names come from StaticResourceManager's goods
 * catalogue when the special id is found there, and otherwise fall back to the category title.
 */
package com.fenmelor.user.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.FirstRechargeListBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper

class SaleAdapter : BaseQuickAdapter<FirstRechargeListBean.AwardBeansBean?, BaseViewHolder>(R.layout.item_first_out_dialog) {

    override fun convert(helper: BaseViewHolder, bean: FirstRechargeListBean.AwardBeansBean?) {
        if (bean == null)
            return
        val iv = helper.getView<ImageView>(R.id.iv_icon)
        // The remote image is loaded first; some branches below replace it with a bundled icon on
        // the same view.
        ImageUtil.displayImage(
            mContext, iv,
            UrlManager.getRealHeadPath(
                bean.image
            ), 0
        )
        // Label rules in order: type 9 or 10 shows "+ number" plus the times string. Type 2 or 7
        // with specialType 1, 2, 4, 5 or 7 shows a duration: permanent when expire is 0 or less,
        // otherwise expire plus the day string, so expire 7 gives "7" followed by that string.
        // Every other case shows "+ number".
        helper.setText(
            R.id.tv_content, if (bean.type == 10 || bean.type == 9) "+ " + bean.number + ResourceHelper.getString(
                R.string.text_times
            ) else if (bean.type == 2 || bean.type == 7) if (bean.specialType == 1 || bean.specialType == 2 || bean.specialType == 4 || bean.specialType == 5 || bean.specialType == 7) if (bean.expire <= 0) ResourceHelper.getString(
                R.string.permanent
            ) else bean.expire.toString() + ResourceHelper.getString(R.string.text_day) else "+ " + bean.number else "+ " + bean.number
        )
        // Title stays empty unless a decoration branch below sets it, and an empty title hides the
        // title view.
        var title = ""
        var des: String? = ""
        var num = 0
        if (bean.type == 2 || bean.type == 6 || bean.type == 7) {
            // Gifts (specialType 0 or 8) are the only entries whose value uses the catalogue
            // price: a catalogue price of 100 and number 3 give 300. Without a catalogue match,
            // bean.price is used instead.
            if (bean.specialType == 0 || bean.specialType == 8) {
                title = ResourceHelper.getString(R.string.gift)
                val item = StaticResourceManager.getInstance().getGoodsDataById(bean.special)
                if (item != null) {
                    des = item.giftName
                    num = item.price * bean.number
                } else {
                    des = title
                    num = bean.price * bean.number
                }
            } else if (bean.specialType == 1) {
                title = ResourceHelper.getString(R.string.head_pendant)
                val item = StaticResourceManager.getInstance().getGoodsDataById(bean.special)
                if (item != null) {
                    des = item.giftName
                } else {
                    des = title
                }
                // For this and the later decoration kinds the catalogue supplies only the name;
                // the value is always bean.price times number.
                num = bean.price * bean.number
            } else if (bean.specialType == 2) {
                title = ResourceHelper.getString(R.string.colour_nickname)
                val item = StaticResourceManager.getInstance().getGoodsDataById(bean.special)
                if (item != null) {
                    des = item.giftName
                } else {
                    des = title
                }
                num = bean.price * bean.number
            } else if (bean.specialType == 3) {
                title = ResourceHelper.getString(R.string.medal_enter)
                val item = StaticResourceManager.getInstance().getGoodsDataById(bean.special)
                if (item != null) {
                    des = item.giftName
                } else {
                    des = title
                }
                num = bean.price * bean.number
            } else if (bean.specialType == 4) {
                title = ResourceHelper.getString(R.string.dynamic_image)
                val item = StaticResourceManager.getInstance().getGoodsDataById(bean.special)
                if (item != null) {
                    des = item.giftName
                } else {
                    des = title
                }
                num = bean.price * bean.number
            } else if (bean.specialType == 5) {
                title = ResourceHelper.getString(R.string.car)
                val item = StaticResourceManager.getInstance().getGoodsDataById(bean.special)
                if (item != null) {
                    des = item.giftName
                } else {
                    des = title
                }
                num = bean.price * bean.number
            } else if (bean.specialType == 7) {
                title = ResourceHelper.getString(R.string.room_brand)
                val item = StaticResourceManager.getInstance().getGoodsDataById(bean.special)
                if (item != null) {
                    des = item.giftName
                } else {
                    des = title
                }
                num = bean.price * bean.number
            } else if (bean.specialType == 9) {
                // Game currency inside a decoration award gets no title, shows the raw number and
                // uses the bundled game-currency icon.
                des = ResourceHelper.getString(R.string.game_currency)
                num = bean.number
                helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.ic_game_currency)
            } else {
                // An unlisted specialType shows the bean's own name and a value of 0.
                des = bean.name
                num = 0
            }
        } else if (bean.type == 0) {
            // Types 0, 1 and 12 show the plain number with no title; types 1 and 12 also swap in a
            // bundled icon.
            des = ResourceHelper.getString(R.string.text_topup_gold)
            num = bean.number
        } else if (bean.type == 1) {
            des = ResourceHelper.getString(R.string.text_diamond)
            num = bean.number
            helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_diamond)
        } else if (bean.type == 12) {
            des = ResourceHelper.getString(R.string.game_currency)
            num = bean.number
            helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.ic_game_currency)
        } else {
            // Any other type uses the bean's name and number times price, e.g. number 2 and price
            // 50 give 100.
            des = bean.name
            num = bean.number * bean.price
        }
        // INVISIBLE rather than GONE keeps the title's space in the layout.
        helper.getView<TextView>(R.id.tv_title).visibility = if (TextUtils.isEmpty(title)) View.INVISIBLE else View.VISIBLE
        helper.setText(R.id.tv_title, title)
            .setText(R.id.tv_des, des)
            .setText(R.id.tv_num, num.toString())
    }
}
