/*
 * Renders gift records as a two-level list: per-day summary rows (DaysListBean, item type 0) and
 * gift rows (DayListBean, item type 1). Gift rows reuse the transaction layout of the balance
 * detail list. A day row shows either its spending or its income, never both. Each gift row shows
 * the amount, the goods picture and count, and the nickName with its headPicUrl picture. Clicks go
 * to an AdapterClickCallBack, which must be set with setClickCallBack before any row is tapped.
 */
package com.fenmelor.user.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.DayListBean
import com.lee.module_base.api.bean.user.DaysListBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.NiceImageView

class DetailGiftAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private var callback: AdapterClickCallBack? = null
    companion object {
        const val CONSUME_GIFT = 0     //按天消费记录
        const val CONSUME_GIFT_DETAIL = 1  //按时间分组消费记录
    }
    init {
        addItemType(CONSUME_GIFT, R.layout.item_consume_gift_one)
        // Gift rows reuse item_consume_diamond_second, so every view the else branch looks up,
        // such as img_gift and tv_nick, has to exist in that layout.
        addItemType(CONSUME_GIFT_DETAIL, R.layout.item_consume_diamond_second)
    }


    fun setClickCallBack(back: AdapterClickCallBack) {
        callback = back
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseViewHolder,
        entity: MultiItemEntity?
    ) {
        when {
            // A null entity binds nothing.
            entity == null -> {
            }
            entity.itemType == CONSUME_GIFT -> {
                // A day-type entity that is not a DaysListBean is skipped instead of failing the
                // cast.
                val daysBean = entity as? DaysListBean ?: return
                val tvDate = helper.getView<TextView>(R.id.txtDate)
                val imgSpend = helper.getView<ImageView>(R.id.imgStarGain)
                val tvSpend = helper.getView<TextView>(R.id.txtDiamondsGain)
                val imgState = helper.getView<ImageView>(R.id.imgState)
                if (daysBean.isExpanded) {
                    imgState.setImageResource(R.drawable.ic_room_close)
                } else {
                    imgState.setImageResource(R.drawable.ic_room_open)
                }
                helper.itemView.setOnClickListener(View.OnClickListener {
                    callback!!.getLevelOneItem(
                        daysBean
                    )
                })
                val date = DateTimeUtils.formatDate(daysBean.dateTime, DateTimeUtils.getyMd())
                // Spending takes priority: a positive subAmount is shown even when addAmount is
                // also positive. When both are zero or less, the date and amount views are not
                // set. Example: subAmount 50 and addAmount 20 show "-" before the formatted 50,
                // with the star icon.
                if(daysBean.subAmount > 0){
                    tvDate.text = date + " " + ResourceHelper.getString(R.string.consume_coin_pay)
                    imgSpend.setImageResource(R.drawable.ic_star)
                    tvSpend.text = "-" + NumberUtils.formatNumber(daysBean.subAmount.toString())
                }else if (daysBean.addAmount > 0){
                    tvDate.text = date + " " + ResourceHelper.getString(R.string.consume_diamond_get)
                    imgSpend.setImageResource(R.drawable.ic_diamond)
                    tvSpend.text = "+" + NumberUtils.formatNumber(daysBean.addAmount.toString())
                }
            }
            else -> {
                val txtTime = helper.getView<TextView>(R.id.txtTime)
                val txtDesp = helper.getView<TextView>(R.id.txtDesp)
                val txtAmount = helper.getView<TextView>(R.id.txtAmount)
                val txtGiftNum = helper.getView<TextView>(R.id.txtUsesCouponTime)
                val imgGift = helper.getView<NiceImageView>(R.id.img_gift)
                val txtNick = helper.getView<TextView>(R.id.tv_nick)
                val imgState = helper.getView<ImageView>(R.id.img_goods)
                val imgState2 = helper.getView<ImageView>(R.id.imgState2)
                val ll_left = helper.getView<LinearLayout>(R.id.ll_left)
                val tv_from = helper.getView<TextView>(R.id.txtFrom)
                val dayBean = entity as DayListBean
                // The callback receives the adapter position read at click time, and !! requires
                // setClickCallBack to have been called.
                helper.itemView.setOnClickListener(View.OnClickListener {
                    callback!!.getLevelTwoItem(
                        dayBean,
                        helper.adapterPosition
                    )
                })
                // Rows flagged last show only ll_left and clear every text and picture view, so
                // nothing from a previously bound gift row remains.
                if (dayBean.last) {
                    ll_left.visibility = View.VISIBLE
                    txtTime.setText("")
                    txtDesp.text = ""
                    txtAmount.text = ""
                    tv_from.text = ""
                    txtGiftNum.text = ""
                    txtNick.text = ""
                    imgState2.setImageDrawable(null)
                    imgState.setImageDrawable(null)
                    imgGift.setImageDrawable(null)
                }else{
                    ll_left.visibility = View.GONE
                    // Gift rows use consumeTime rather than createTime, formatted as hours,
                    // minutes and seconds.
                    txtTime.setText(
                        DateTimeUtils.formatDate(
                            dayBean.consumeTime,
                            DateTimeUtils.getHH_MM_SS()
                        )
                    )
                    //收益和支出
                    if (dayBean.giftType == 0) { //收益
                        // giftType 0 is income: receiveDiamonds times goodsNum, shown with the
                        // diamond icon. Any other value is spending: goodsPrice times goodsNum,
                        // shown with the star icon. Example: receiveDiamonds 10 and goodsNum 3
                        // show "+" before the formatted 30.
                        imgState2.setImageResource(R.drawable.ic_diamond)
                        txtAmount.text = "+" + NumberUtils.formatNumber((dayBean.receiveDiamonds * dayBean.goodsNum).toString())
                        tv_from.text = ResourceHelper.getString(R.string.consume_text_from)
                        // The description uses getMoney with a fixed key, "1" for income and "0"
                        // for spending, not a value from the bean.
                        txtDesp.text = StaticResourceManager.getInstance().getMoney("1")
                    } else { //支出
                        imgState2.setImageResource(R.drawable.ic_star)
                        txtAmount.text = "-" + NumberUtils.formatNumber((dayBean.goodsPrice * dayBean.goodsNum).toString())
                        tv_from.text = ResourceHelper.getString(R.string.consume_text_to)
                        txtDesp.text = StaticResourceManager.getInstance().getMoney("0")
                    }
                    // goodsPicUrl loads into img_goods and headPicUrl into img_gift, and both
                    // paths go through getRealHeadPath.
                    ImageUtil.displayStaticImage(imgState, UrlManager.getRealHeadPath(dayBean.goodsPicUrl), 0)
                    // The count shows as "x " followed by goodsNum, for example "x 3".
                    txtGiftNum.text = "x "+dayBean.goodsNum
                    ImageUtil.displayStaticImage(imgGift, UrlManager.getRealHeadPath(dayBean.headPicUrl), 0)
                    txtNick.text = dayBean.nickName
                }

            }
        }
    }

    /**
     * childPosition is the clicked row's position in the whole adapter, counting day rows.
     */
    interface AdapterClickCallBack {
        fun getLevelOneItem(group: DaysListBean)
        fun getLevelTwoItem(
            child: DayListBean,
            childPosition: Int
        )
    }
}
