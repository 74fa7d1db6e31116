/*
 * Renders a two-level list of balance records: day-summary rows (DaysListBean, item type 0) with
 * totals gained and spent, and transaction rows (DayListBean, item type 1). The currency shown
 * comes from consumeType, which the caller sets with setConsumeType; the values 1, 2 and 4 choose
 * the icon and text, and any other value leaves those views as they were. Clicking a day row
 * reports it through getLevelOneItem, and clicking a transaction row reports it through
 * getLevelTwoItem with its position. The callback must be registered before the user taps, because
 * the listeners assert it is non-null.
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
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper

class DetailAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private var callback: AdapterClickCallBack? = null
    companion object {
        const val CONSUME_DAYS = 0     //按天消费记录
        const val CONSUME_DAY_ONE = 1  //按时间分组消费记录
    }

    /**
     * Selects the currency for both row kinds. The init block sets it to CONSUME_DAY_ONE (1), so
     * without setConsumeType the rows use the diamond texts and icons. The convert branches
     * compare it with the literals 1, 2 and 4, not with the item type constants.
     */
    private var consumeType: Int = CONSUME_DAYS

    init {
        // Type 0 uses the day-summary layout and type 1 the transaction layout; convert chooses
        // its branch from the same itemType.
        addItemType(CONSUME_DAYS, R.layout.item_consume_diamond_one)
        addItemType(CONSUME_DAY_ONE, R.layout.item_consume_diamond_second)
        consumeType = CONSUME_DAY_ONE
    }

    fun setClickCallBack(back: AdapterClickCallBack) {
        callback = back
    }

    fun setConsumeType(consumeType: Int) {
        this.consumeType = consumeType
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseViewHolder,
        entity: MultiItemEntity?
    ) {
        // Any itemType other than CONSUME_DAYS is bound as a DayListBean transaction row.
        when {
            entity?.itemType == CONSUME_DAYS -> {
                val tvDate = helper.getView<TextView>(R.id.txtDate)
                val tvSpend = helper.getView<TextView>(R.id.txtSpend)
                val imgGain = helper.getView<ImageView>(R.id.imgStarGain)
                val imgPaid = helper.getView<ImageView>(R.id.imgStarPaid)
                val tvDiamondsGain = helper.getView<TextView>(R.id.txtDiamondsGain)
                val tvDiamondsPaid = helper.getView<TextView>(R.id.txtDiamondsPaid)
                val imgState = helper.getView<ImageView>(R.id.imgState)
                val daysBean = entity as DaysListBean
                // The arrow icon follows the bean's isExpanded flag, so it changes only when this
                // row is bound again after the flag changes.
                if (daysBean.isExpanded) {
                    imgState.setImageResource(R.drawable.ic_room_close)
                } else {
                    imgState.setImageResource(R.drawable.ic_room_open)
                }
                // Passes the day bean to the callback; the !! throws if setClickCallBack was never
                // called.
                helper.itemView.setOnClickListener(View.OnClickListener {
                    callback!!.getLevelOneItem(
                        daysBean
                    )
                })
                // Day rows format dateTime as a date only, and that date starts both the gain
                // label and the spend label.
                val date = DateTimeUtils.formatDate(daysBean.dateTime, DateTimeUtils.getyMd())
                // Value 1 uses the diamond strings and icon, 2 the coin strings with the star
                // icon, and 4 the game-coin strings with the stripes icon. Each shows addAmount
                // with "+" and subAmount with "-" after NumberUtils formatting. Example: addAmount
                // 1200 and subAmount 300 show "+" and "-" before the formatted 1200 and 300.
                when (consumeType) {
                    1 -> {
                        tvDate.text = date + " " + ResourceHelper.getString(R.string.consume_diamond_get)
                        tvSpend.text = date + " " + ResourceHelper.getString(R.string.consume_diamond_pay)
                        imgGain.setImageResource(R.drawable.ic_diamond)
                        imgPaid.setImageResource(R.drawable.ic_diamond)
                        tvDiamondsGain.text =
                            "+" + NumberUtils.formatNumber(daysBean.addAmount.toString())
                        tvDiamondsPaid.text =
                            "-" + NumberUtils.formatNumber(daysBean.subAmount.toString())
                    }
                    2 -> {
                        tvDate.text = date + " " + ResourceHelper.getString(R.string.consume_coin_get)
                        tvSpend.text = date + " " + ResourceHelper.getString(R.string.consume_coin_pay)
                        imgGain.setImageResource(R.drawable.ic_star)
                        imgPaid.setImageResource(R.drawable.ic_star)
                        tvDiamondsGain.text =
                            "+" + NumberUtils.formatNumber(daysBean.addAmount.toString())
                        tvDiamondsPaid.text =
                            "-" + NumberUtils.formatNumber(daysBean.subAmount.toString())
                    }
                    4 -> {
                        tvDate.text = date + " " + ResourceHelper.getString(R.string.got_game_coins)
                        tvSpend.text = date + " " + ResourceHelper.getString(R.string.spent_game_coins)
                        imgGain.setImageResource(R.drawable.ic_stripes)
                        imgPaid.setImageResource(R.drawable.ic_stripes)
                        tvDiamondsGain.text =
                            "+" + NumberUtils.formatNumber(daysBean.addAmount.toString())
                        tvDiamondsPaid.text =
                            "-" + NumberUtils.formatNumber(daysBean.subAmount.toString())
                    }
                }
            }
            else -> {
                val txtTime = helper.getView<TextView>(R.id.txtTime)
                val txtDesp = helper.getView<TextView>(R.id.txtDesp)
                val txtAmount = helper.getView<TextView>(R.id.txtAmount)
                val imgState = helper.getView<ImageView>(R.id.imgState2)
                val ll_left = helper.getView<LinearLayout>(R.id.ll_left)
                val dayBean = entity as DayListBean
                // The position is read when the click happens, not when the row is bound, so it
                // reflects rows inserted or removed above since binding.
                helper.itemView.setOnClickListener(View.OnClickListener {
                    callback!!.getLevelTwoItem(
                        dayBean,
                        helper.adapterPosition
                    )
                })
                // A row with last set only shows ll_left and blanks the time and description.
                // txtAmount and imgState are cleared as well.
                if (dayBean.last) {
                    ll_left.visibility = View.VISIBLE
                    txtTime.setText("")
                    txtDesp.text = ""
                    txtAmount.text = ""
                    imgState.setImageDrawable(null)
                }else{
                    // Normal transaction rows hide ll_left and show createTime as hours, minutes
                    // and seconds.
                    ll_left.visibility = View.GONE
                    txtTime.setText(
                        DateTimeUtils.formatDate(
                            dayBean.createTime,
                            DateTimeUtils.getHH_MM_SS()
                        )
                    )
                    //收益和支出
                    if (dayBean.costType == 0) { //收益
                        // Only costType 0 counts as income with "+". Every other value is shown as
                        // spending with "-", and both cases use the same balance field.
                        txtAmount.text = "+" + NumberUtils.formatNumber(dayBean.balance.toString())
                    } else { //支出
                        txtAmount.text = "-" + NumberUtils.formatNumber(dayBean.balance.toString())
                    }
                    // This switch uses the adapter's consumeType, while the description key is the
                    // bean's consumeType as a string; for example, bean consumeType 5 looks up "5"
                    // in getMoney. Adapter values other than 1, 2 and 4 leave imgState and txtDesp
                    // untouched.
                    when (consumeType) {
                        4 -> {
                            imgState.setImageResource(R.drawable.ic_stripes)
                            txtDesp.text = StaticResourceManager.getInstance().getMoney(dayBean.consumeType.toString()+"")
                        }
                        1 -> {
                            imgState.setImageResource(R.drawable.ic_diamond)
                            txtDesp.text = StaticResourceManager.getInstance().getMoney(dayBean.consumeType.toString()+"")
                        }
                        2 -> {
                            imgState.setImageResource(R.drawable.ic_star)
                            // For coin rows, bean consumeType 28 builds its description from the
                            // gameName, translated through UserManager, and the round number on a
                            // second line, instead of using the getMoney lookup.
                            if (dayBean.consumeType == 28){
                                txtDesp.text = ResourceHelper.format(R.string.consume_text_game, UserManager.getInstance().getLanguageToString(dayBean.gameName)) +"\n"+ ResourceHelper.format(R.string.consume_text_round, dayBean.round)
                            }else{
                                txtDesp.text = StaticResourceManager.getInstance().getMoney(dayBean.consumeType.toString()+"")
                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Implemented by whoever calls setClickCallBack. childPosition is the clicked row's position
     * in the whole adapter, counting day rows, not an index within its day.
     */
    interface AdapterClickCallBack {
         fun getLevelOneItem(group: DaysListBean)
         fun getLevelTwoItem(
            child: DayListBean,
            childPosition: Int
        )
    }
}
