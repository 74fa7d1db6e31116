/*
 * Binds headline notice rows. Each NoticeHistoryBean gets a relative time, sender and receiver
 * names and heads, a gift image, and an HTML hint line whose wording and colours depend on
 * eventType. Goods data is looked up in StaticResourceManager by the notice's goods id; when no
 * match is found, a GiftItemBean is built from the notice's own image and name. Views that only
 * some event types use are hidden first and then shown again by the matching branch, so recycled
 * rows do not keep another type's gift or confession.
 */
package com.fenmelor.home.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.fenmelor.room.view.MarqueeTextView
import com.lee.module_base.api.bean.room.NoticeHistoryBean
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.widget.UserHeadImage

class TopLineAdapter : BaseQuickAdapter<NoticeHistoryBean, BaseViewHolder>(R.layout.item_topline) {

    // Escapes user text before it is put into the HTML markup
    private fun escape(text: String?): String = TextUtils.htmlEncode(text.toString())

    override fun convert(helper: BaseViewHolder, bean: NoticeHistoryBean?) {
        if (bean != null) {
            var goodsItemBean = StaticResourceManager.getInstance().getGoodsDataById(bean.notice.goodsId)
            if (goodsItemBean == null) {
                goodsItemBean = GiftItemBean()
                goodsItemBean.image = bean.notice.image
                goodsItemBean.name = bean.notice.name
            }

            helper.setText(R.id.date, DateTimeUtils.getActiveStringByNow(bean.createTime))
            helper.setVisible(R.id.date, true)

            val confessionText: TextView = helper.getView<MarqueeTextView>(R.id.confession)
            val gift = helper.getView<ImageView>(R.id.gift)
            val msg_hint = helper.getView<TextView>(R.id.msg_hint)
            confessionText.visibility = View.GONE
            gift.visibility = View.GONE

            when (bean.eventType) {
                // CP notice
                5 -> {
                    // Both nicknames are escaped and wrapped in coloured font tags, then placed
                    // into the cp_notice string before Html.fromHtml turns the markup into styled
                    // text.
                    msg_hint.text = Html.fromHtml(
                        ResourceHelper.format(
                            mContext.getString(R.string.cp_notice),
                            "<font color='#FD62C5'>" + escape(bean.fromUserNikeName) + "</font>",
                            "<font color='#FD62C5'>" + escape(bean.toUserNikeName) + "</font>"
                        )
                    )
                }
                // gift shown with a tilted gift image
                6 -> {
                    gift.visibility = View.VISIBLE

                    // The tilt mirrors with layout direction: 20 degrees in right-to-left layouts,
                    // -20 otherwise.
                    if (AppUtils.isRTL()) {
                        gift.rotation = 20f
                    } else {
                        gift.rotation = -20f
                    }

                    ImageUtil.displayStaticImage(mContext, gift, UrlManager.getRealHeadPath(goodsItemBean.image))
                    // The colour attribute is built from '#' plus the hex digits, giving the same
                    // form as the tags in case 5.
                    msg_hint.text = Html.fromHtml(
                        ResourceHelper.format(
                            R.string.from_send_user_gift,
                            "<font color='" + '#'.toString() + "FD62C5" + "'>" + escape(bean.fromUserNikeName) + "</font>",
                            "<font color='" + '#'.toString() + "FD62C5" + "'>" + escape(bean.toUserNikeName) + "</font>",
                            "<font color='" + '#'.toString() + "FFD358" + "'>" + goodsItemBean.giftName + "</font>"
                        )
                    )
                }
                else -> {
                    // All other event types name the gift with its count appended after an X, e.g.
                    // giftName Rose and number 3 give RoseX3.
                    msg_hint.text = Html.fromHtml(
                        ResourceHelper.format(
                            R.string.from_send_user_gift,
                            "<font color='" + '#'.toString() + "FFDB9B" + "'>" + escape(bean.fromUserNikeName) + "</font>",
                            "<font color='" + '#'.toString() + "FFDB9B" + "'>" + escape(bean.toUserNikeName) + "</font>",
                            "<font color='" + '#'.toString() + "49EDFD" + "'>" + goodsItemBean.giftName + "X" + bean.notice.number + "</font>"
                        )
                    )
                    // confession message
                    if (bean.eventType == 23) {
                        // Only type 23 touches the confession view, and an empty confession keeps
                        // it hidden.
                        if (!TextUtils.isEmpty(bean.notice.confession)) {
                            confessionText.visibility = View.VISIBLE
                            confessionText.text = bean.notice.confession
                        } else {
                            confessionText.visibility = View.GONE
                        }
                    }
                }
            }

            // Names go in as plain text here, so no escaping is applied. The status view and both
            // heads get child clicks, which the host tells apart by view id.
            helper.setText(R.id.user_from, bean.fromUserNikeName)
                .setText(R.id.user_to, bean.toUserNikeName)
                .setVisible(R.id.online_status, bean.isOnline)
                .addOnClickListener(R.id.online_status)
                .addOnClickListener(R.id.user_from_icon)
                .addOnClickListener(R.id.user_to_icon)

            val userFromHeadView = helper.getView<UserHeadImage>(R.id.user_from_icon)
            val userToHeadView = helper.getView<UserHeadImage>(R.id.user_to_icon)
            val giftImage = helper.getView<ImageView>(R.id.gift_image)
            val fromUserDressBean = bean.fromUserDressBean
            val toUserDressBean = bean.toUserDressBean
            // Each head picture is written into its dress bean before setHeadData, so the head
            // view receives picture and dress together; this changes the dress beans held by the
            // notice.
            fromUserDressBean.headPicImage = bean.fromUserHeadImg
            userFromHeadView.setHeadData(fromUserDressBean)
            toUserDressBean.headPicImage = bean.toUserHeadImg
            userToHeadView.setHeadData(toUserDressBean)
            // The gift image at this view id is set for every event type, unlike the gift view
            // that is hidden above.
            ImageUtil.displayStaticImage(mContext, giftImage, UrlManager.getRealHeadPath(goodsItemBean.image))
        }
    }
}
