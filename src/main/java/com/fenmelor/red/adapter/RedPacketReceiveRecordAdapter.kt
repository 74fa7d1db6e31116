/*
 * Binds rows of the received red packet record list, with the date format picked by text
 * direction. Each RedPacketRecordItem supplies the sender's name, avatar, grabbed gold and grab
 * date. The resetLl area is registered as a child click, handled by whoever listens on this
 * adapter.
 */
package com.fenmelor.red.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenmelor.databinding.ItemRedPacketRecordBinding
import com.fenmelor.room.R
import com.lee.module_base.api.bean.RedPacketRecordItem
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil

/**
 * 类描述： 领取红包记录
 */
class RedPacketReceiveRecordAdapter(layoutId: Int = R.layout.item_red_packet_record) :
    BaseBindingAdapter<RedPacketRecordItem, ItemRedPacketRecordBinding>(layoutId) {

    override fun convert(
        holder: BaseBindingHolder<ItemRedPacketRecordBinding>,
        item: RedPacketRecordItem
    ): Unit = with(holder.viewBinding) {
        contentText.text = item.nickName
        ImageUtil.displayStaticImage(
            mContext,
            avatarImage,
            UrlManager.getRealHeadPath(item.headPicUrl)
        )
        nameText.text = item.robRedPacketGold.toString()
        // Right-to-left layouts use millis2Dm and others use millis2Md, both on robTime; no
        // time-of-day formatter is used here, unlike the detail adapter.
        timeText.text = if (AppUtils.isRTL()) {
            DateTimeUtils.millis2Dm(item.robTime)
        } else {
            DateTimeUtils.millis2Md(item.robTime)
        }
        holder.addOnClickListener(R.id.resetLl)
    }

    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemRedPacketRecordBinding =
        ItemRedPacketRecordBinding::inflate
}
