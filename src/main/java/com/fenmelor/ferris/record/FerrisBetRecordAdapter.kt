/*
 * Binds bet-record rows: each row shows the game start time, the round, the winning option's
 * image, either the amount won or a not-won label, and a nested list of the options the user bet
 * on. The outer adapter's convert fills the row, then gives the row's inner RecyclerView the row's
 * betOptions through a nested adapter that binds each option's stake and image. Both adapters load
 * images by passing the item's image path through UrlManager.getRealHeadPath to ImageUtil.
 */
package com.fenmelor.ferris.record

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.ferris.FerrisBetRecordItem
import com.lee.module_base.api.bean.ferris.FerrisOptionBetRecord
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper

//投注记录
class FerrisBetRecordAdapter :
    BaseQuickAdapter<FerrisBetRecordItem, BaseViewHolder>(R.layout.ferris_record_item) {

    /**
     * Runs on every bind, including when a recycled holder is reused for another item, so every
     * item-dependent view is set here.
     */
    override fun convert(helper: BaseViewHolder, item: FerrisBetRecordItem) {
        helper.setText(
            R.id.tv_time,
            DateTimeUtils.millis2String(item.gameBeginTime, DateTimeUtils.getDD_MM_YYYY_HH_MM_SS())
        )
        //轮次
        helper.setText(R.id.tv_round, ResourceHelper.getString(R.string.ferris_round) + ":")
        helper.setText(R.id.tv_round_value, "${item.rounds}")
        //开奖结果
        helper.setText(
            R.id.tv_lottery_result,
            ResourceHelper.getString(R.string.ferris_lottery_result) + ":"
        )
        //我的投注
        helper.setText(
            R.id.tv_bet_money,
            ResourceHelper.getString(R.string.ferris_my_bet) + ":"
        )
        ImageUtil.displayStaticImage(
            this.mContext,
            helper.getView<ImageView>(R.id.iv_header),
            UrlManager.getRealHeadPath(item.winningOptionImage)
        )
        // A positive amount shows a "won" label plus the amount; zero or less shows only the
        // not-won text. For example, 120 gives the label and "120", while 0 gives the not-won
        // label.
        if (item.winningAmount > 0) {
            helper.setText(
                R.id.tv_won,
                ResourceHelper.getString(R.string.ferris_won) + ": ",
            )
            helper.setText(
                R.id.tv_won_value,
                "${item.winningAmount}",
            )
        } else {
            helper.setText(
                R.id.tv_won,
                ResourceHelper.getString(R.string.ferris_not_won).toString(),
            )
        }
        // Visibility is set on every bind, because a recycled holder may still show the previous
        // row's value and coin; they stay visible only when winningAmount is above zero.
        helper.setGone(R.id.tv_won_value, item.winningAmount > 0)
        helper.setGone(R.id.iv_coin, item.winningAmount > 0)
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this.mContext)
        // The inner adapter is created once per holder and reused; setNewData then swaps in this
        // row's options, so earlier rows' options do not carry over.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = FerrisBetRecordOptionsAdapter()
        }
        (recyclerView.adapter as FerrisBetRecordOptionsAdapter).setNewData(item.betOptions)
    }

    /**
     * Binds one bet option: the amount staked and the option's image.
     */
    class FerrisBetRecordOptionsAdapter :
        BaseQuickAdapter<FerrisOptionBetRecord, BaseViewHolder>(R.layout.ferris_record_option_item) {
        override fun convert(helper: BaseViewHolder, item: FerrisOptionBetRecord) {
            helper.setText(R.id.tv_money, "${item.money}")
            ImageUtil.displayStaticImage(
                this.mContext,
                helper.getView<ImageView>(R.id.iv_image),
                UrlManager.getRealHeadPath(item.optionImage)
            )
        }
    }
}
