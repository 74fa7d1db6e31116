/*
 * A RelativeLayout header that inflates view_game_rank_head into itself from either constructor.
 * Only the one-argument and two-argument constructors exist, and the second one needs non-null
 * attrs.
 */
package com.fenmelor.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenmelor.R

class GameRankHeadView : RelativeLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(
                R.layout.view_game_rank_head,
                this, true
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

}
