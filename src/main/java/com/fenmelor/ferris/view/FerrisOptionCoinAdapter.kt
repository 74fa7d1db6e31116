/*
 * A string-list adapter over item_ferris_option_coin whose convert binds nothing, so each row
 * shows the layout as inflated.
 */
package com.fenmelor.ferris.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.R

class FerrisOptionCoinAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ferris_option_coin) {


    override fun convert(helper: BaseViewHolder, item: String) = with(helper) {

    }
}
