/*
 * Builds rows of a notice history list showing who sent what to whom. Each row has an HTML-colored
 * sentence chosen by event type, the time, both nicknames, an online marker, and both avatars with
 * their dress-up data. Gift details come from StaticResourceManager by goods id. When that lookup
 * finds nothing, the row falls back to a bean built from the notice's own image and name. Clicks
 * on the state icon and both avatars are registered as child click listeners for the hosting
 * screen to handle.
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

class CpNoticeAdapter : BaseQuickAdapter<NoticeHistoryBean, BaseViewHolder>(R.layout.item_cp_notice) {
     override fun convert(helper: BaseViewHolder, item: NoticeHistoryBean?) {
         item?.let {
             var goodsBean = StaticResourceManager.getInstance().getGoodsDataById(it.notice.goodsId)
             // When the catalog has no entry, a bean filled from the notice's image and name
             // stands in, so the image loads below still have a source.
             if (goodsBean ==null){
                 goodsBean = GiftItemBean()
                 goodsBean.image = it.notice.image
                 goodsBean.name = it.notice.name
             }
             val tvNotice: MarqueeTextView = helper.getView(R.id.tvNotice)
             val ivContent: ImageView = helper.getView(R.id.ivContent)
             val tvContent: TextView = helper.getView(R.id.tvContent)
             // Both optional views are hidden first because rows are recycled; only the branches
             // below turn them back on.
             tvNotice.visibility = View.GONE
             ivContent.visibility = View.GONE
             when (it.eventType) {
                 // Event 5 shows a two-name sentence with no gift name and no gift image.
                 5 -> {
                     tvContent.text = Html.fromHtml(
                         ResourceHelper.format(
                             ResourceHelper.getString(R.string.cp_notice),
                             "<font color='#FD62C5'>" + it.fromUserNikeName + "</font>",
                             "<font color='#FD62C5'>" + it.toUserNikeName + "</font>"
                         )
                     )
                 }
                 6 -> {
                     ivContent.visibility = View.VISIBLE
                     // Tilts the gift image by 20 degrees, mirrored for right-to-left layouts.
                     if (AppUtils.isRTL()){
                         ivContent.rotation = 20f
                     }else{
                         ivContent.rotation = -20f
                     }
                     ImageUtil.displayStaticImage(
                         mContext,
                         ivContent,
                         UrlManager.getRealHeadPath(goodsBean.image)
                     )
                     tvContent.text = Html.fromHtml(
                         ResourceHelper.format(
                             R.string.from_send_user_gift,
                             "<font color='#FD62C5'>" + it.fromUserNikeName + "</font>",
                             "<font color='#FD62C5'>" + it.toUserNikeName + "</font>",
                             "<font color='#FFD358'>" + goodsBean.giftName + "</font>"
                         )
                     )
                 }
                 else -> {
                     // Other events append the count after an X, e.g. giftName "Rose" with number
                     // 3 renders as "RoseX3".
                     tvContent.text = Html.fromHtml(
                         ResourceHelper.format(
                             R.string.from_send_user_gift,
                             "<font color='#FFDB9B'>" + it.fromUserNikeName + "</font>",
                             "<font color='#FFDB9B'>" + it.toUserNikeName + "</font>",
                             "<font color='#49EDFD'>" + goodsBean.giftName + "X" + it.notice.number + "</font>"
                         )
                     )
                     // Only event 23 can show the confession, and only when it is non-empty; every
                     // other event keeps tvNotice hidden from the reset above.
                     if (it.eventType == 23) {
                         if (!TextUtils.isEmpty(it.notice.confession)) {
                             tvNotice.visibility = View.VISIBLE
                             tvNotice.text = it.notice.confession
                         } else {
                             tvNotice.visibility = View.GONE
                         }
                     }
                 }
             }
             // createTime is formatted by DateTimeUtils.millis2String, so it is taken as epoch
             // milliseconds.
             helper.setText(R.id.tvTime, DateTimeUtils.millis2String(it.createTime))
                 .setText(R.id.tvRechargerName, it.fromUserNikeName)
                 .setText(R.id.tvRedId, it.toUserNikeName)
                 .setVisible(R.id.ivState, it.isOnline)
                 .addOnClickListener(R.id.ivState)
                 .addOnClickListener(R.id.ivHead)
                 .addOnClickListener(R.id.ivPerHead)
             val head: UserHeadImage = helper.getView(R.id.ivHead)
             val perHead: UserHeadImage = helper.getView(R.id.ivPerHead)
             val headSpecial: ImageView = helper.getView(R.id.ivPerHeadSpecial)
             val fromUserDressUpBean = it.fromUserDressBean
             val toUserDressUpBean = it.toUserDressBean
             // Each avatar's dress-up bean gets the matching head image set on it before
             // setHeadData draws it.
             fromUserDressUpBean.headPicImage = it.fromUserHeadImg
             head.setHeadData(fromUserDressUpBean)
             toUserDressUpBean.headPicImage = it.toUserHeadImg
             perHead.setHeadData(toUserDressUpBean)
             // The special head slot shows the same gift image as ivContent, taken from the
             // catalog bean or the fallback.
             ImageUtil.displayStaticImage(
                 mContext,
                 headSpecial,
                 UrlManager.getRealHeadPath(goodsBean.image)
             )
         }
     }
}
