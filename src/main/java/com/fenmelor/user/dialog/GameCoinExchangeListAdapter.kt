/*
 * Binds each game-coin exchange product to a list row. The row shows the product's chip and gold
 * amounts, both formatted by NumberUtils. The exchange button's click is registered so that it
 * reaches the adapter's child-click listener.
 */
package com.fenmelor.user.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.GameCoinProductBean
import com.lee.module_base.utils.NumberUtils

class GameCoinExchangeListAdapter :BaseQuickAdapter<GameCoinProductBean,BaseViewHolder>(R.layout.exchange_coin_item) {

    override fun convert(helper: BaseViewHolder, item: GameCoinProductBean) {
        helper.setText(R.id.exchange_coin_num,NumberUtils.formatNumber(item.chip.toString()))
            .setText(R.id.first_recharge_price,NumberUtils.formatNumber(item.gold.toString()))
            .addOnClickListener(R.id.exchange_coin_bt)
    }

}
