package com.fenmelor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenmelor.room.R;

/**
 * Header of the rich, charm and CP rank lists: the first three places (fl_top_one, fl_second,
 * fl_top_third) and the prize button (iv_prize_zone). The rank fragment fills them.
 */
public class RanksHeadView extends FrameLayout {

    public RanksHeadView(Context context) {
        this(context, null);
    }

    public RanksHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header_ranks_rich, this, true);
    }
}
