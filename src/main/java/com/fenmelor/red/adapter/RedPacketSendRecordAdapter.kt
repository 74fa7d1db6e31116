/*
 * Binds rows of the sent red packet record list, using the same item layout as the received list.
 * Name and avatar come from one adapter-wide pair set through setUserInfo rather than from each
 * item. Gold, send date and packet count come from each item.
 */
package com.fenmelor.red.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenmelor.databinding.ItemRedPacketRecordBinding
import com.fenmelor.room.R
import com.lee.module_base.api.bean.RedPacketRecordItem
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper

/**
 * 类描述： 发送红包记录
 */
class RedPacketSendRecordAdapter(layoutId: Int = R.layout.item_red_packet_record) :
    BaseBindingAdapter<RedPacketRecordItem, ItemRedPacketRecordBinding>(layoutId) {

    /**
     * Read at bind time by every row, so rows bound before setUserInfo keep the initial values
     * until they are bound again.
     */
    var userName = ""
    var headPicUrl = ""

    fun setUserInfo(name:String, img:String){
        userName = name
        headPicUrl = img
    }

    override fun convert(
        holder: BaseBindingHolder<ItemRedPacketRecordBinding>,
        item: RedPacketRecordItem
    ): Unit = with(holder.viewBinding) {
        contentText.text = userName
        ImageUtil.displayStaticImage(
            mContext,
            avatarImage,
            UrlManager.getRealHeadPath(headPicUrl)
        )
        nameText.text = item.redPacketGold.toString()
        timeText.text = if (AppUtils.isRTL()) {
            DateTimeUtils.millis2Dm(item.sendTime)
        } else {
            DateTimeUtils.millis2Md(item.sendTime)
        }
        // Set on every bind because the received-record adapter, which uses the same layout, never
        // touches countText.
        countText.visibility = View.VISIBLE
        // redPacketCount is formatted into the read_packet_total_a string resource.
        countText.text = ResourceHelper.format(ResourceHelper.getString(R.string.read_packet_total_a),item.redPacketCount).toString()
        holder.addOnClickListener(R.id.resetLl)
    }

    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemRedPacketRecordBinding =
        ItemRedPacketRecordBinding::inflate
}
