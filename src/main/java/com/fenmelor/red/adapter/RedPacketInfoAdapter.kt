/*
 * Binds one grabbed-red-packet row of the detail list. Each RobUserBean fills in the grabber's
 * name, avatar, gold amount, grab time and fee, in a row inflated through the generated view
 * binding. The row's resetLl area is registered as a child click for the adapter's listener.
 */
package com.fenmelor.red.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenmelor.databinding.ItemRedPacketDetailBinding
import com.fenmelor.room.R
import com.lee.module_base.api.bean.RobUserBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper

/**
 * 类描述：
 * 红包详情
 */
class RedPacketInfoAdapter(layoutId: Int = R.layout.item_red_packet_detail) :
    BaseBindingAdapter<RobUserBean, ItemRedPacketDetailBinding>(layoutId){
    override fun convert(holder: BaseBindingHolder<ItemRedPacketDetailBinding>, item: RobUserBean): Unit = with(holder.viewBinding){
        senderText.text = item.nickName
        ImageUtil.displayStaticImage(mContext,avatarImage,UrlManager.getRealHeadPath(item.headPicUrl))
        titleText.text = item.robRedPacketGold.toString()
        // Right-to-left layouts use millis2Dmhm and all others use millis2Mdhm, both fed the same
        // robTime.
        statusText.text = if (AppUtils.isRTL()){
            DateTimeUtils.millis2Dmhm(item.robTime)
        }else{
            DateTimeUtils.millis2Mdhm(item.robTime)
        }
        // amountText only has its visibility set here: a luck of 1 shows it, while 0 or a negative
        // value hides it without keeping its space.
        amountText.visibility = if (item.luck > 0) View.VISIBLE else View.GONE
        timeText.text = ResourceHelper.getString(R.string.read_packet_service_charge) + "：" + item.redPacketFee
        holder.addOnClickListener(R.id.resetLl)
    }
    override val inflate: ((layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ItemRedPacketDetailBinding)
        = ItemRedPacketDetailBinding::inflate
}
