/*
 * Binds gift transaction records to item_gift_giving rows, and the adapter-wide type decides what
 * a row means. Type 3 shows a received gift, type 2 a sent gift, and any other value binds
 * nothing. Both paths format the record's date from milliseconds and show the gift picture and
 * count. Both also look up the gift's static definition by goodsId through StaticResourceManager
 * to pick the currency icon. Received rows show two gains prefixed with "+". Sent rows show one
 * cost prefixed with "-", with the second figure and its symbol hidden.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.api.bean.user.SendGiftBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.NumberUtils

class GiftGivingAdapter(data: MutableList<SendGiftBean>, var type: Int) : BaseQuickAdapter<SendGiftBean, BaseViewHolder>(R.layout.item_gift_giving, data) {
    override fun convert(helper: BaseViewHolder, bean: SendGiftBean?) {
        // Null rows are skipped, leaving the holder's views as they were.
        if (bean == null) return
        val time = helper.getView<TextView>(R.id.create_time)
        val name = helper.getView<TextView>(R.id.name)
        val image = helper.getView<ImageView>(R.id.image)
        val number = helper.getView<TextView>(R.id.number)
        val integral = helper.getView<TextView>(R.id.integral)
        val experience = helper.getView<TextView>(R.id.experience)
        val ivIcon = helper.getView<ImageView>(R.id.icon_integral)
        val sybol = helper.getView<ImageView>(R.id.sybol)
        when (type) {
            // Received record: shows the sender's nickname and the receiveDate.
            3 -> {
                time.text = DateTimeUtils.millis2String(bean.receiveDate.toLong()).toString()
                //收贈
                name.text = bean.nickName
                ImageUtil.displayStaticImage(mContext, image, UrlManager.getRealHeadPath(bean.goodsPic), 0)
                number.text = "x" + bean.goodsNum
                // The icon and both gains are set only when goodsId maps to a static gift
                // definition.
                val giftItem: GiftItemBean? = StaticResourceManager.getInstance().getGoodsDataById(bean.goodsId.toLong())
                if (giftItem != null) {
                    // For sendType 6 both figures come from the gift definition times the count.
                    // For example, settlementNum 5 and goodsNum 3 give "+" with formatted 15 for
                    // integral, and charmNum is multiplied the same way for experience.
                    if (giftItem.sendType == 6) {
                        // Settlement types 2 and 3 get their own icons; any other value falls back
                        // to the timber icon.
                        when (giftItem.settlementType) {
                            2 -> ivIcon.setImageResource(R.mipmap.icon_grey_coin)
                            3 -> ivIcon.setImageResource(R.mipmap.ic_currency_pink)
                            else -> ivIcon.setImageResource(R.mipmap.icon_timber)
                        }
                        integral.text = "+" + NumberUtils.formatNumber((giftItem.settlementNum * bean.goodsNum).toString())
                        experience.text = "+" + NumberUtils.formatNumber((giftItem.charmNum * bean.goodsNum).toString())
                    } else {
                        ivIcon.setImageResource(R.mipmap.icon_timber)
                        integral.text = "+" + NumberUtils.formatNumber((bean.price * bean.goodsNum).toString())
                        experience.text = "+" + NumberUtils.formatNumber((bean.price * bean.goodsNum).toString())
                    }
                }
            }
            // Sent record: shows the gift's own localized name in place of a user name, and the
            // sendDate.
            2 -> {
                time.text = DateTimeUtils.millis2String(bean.sendDate.toLong()).toString()
                name.text = bean.name[UserManager.getInstance().getLanguage()]
                ImageUtil.displayStaticImage(mContext, image, UrlManager.getRealHeadPath(bean.goodsPic))
                number.text = "x" + bean.goodsNum
                val giftItem: GiftItemBean? = StaticResourceManager.getInstance().getGoodsDataById(bean.goodsId.toLong())
                if (giftItem != null) {
                    if (giftItem.sendType == 6) {
                        ivIcon.setImageResource(R.mipmap.ic_currency_pink)
                    } else {
                        ivIcon.setImageResource(R.mipmap.icon_grey_coin)
                    }
                }
                // The cost is set even when the static lookup fails, e.g. price 20 and goodsNum 2
                // give "-" with formatted 40.
                integral.text = "-" + NumberUtils.formatNumber((bean.price * bean.goodsNum).toString())
                // Hidden because a sent record carries only the cost figure.
                sybol.visibility = View.GONE
                experience.visibility = View.GONE
            }
        }
    }
}
