package com.fenmelor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenmelor.room.R;

/**
 * Header of the room rank list: the first three rooms (header_ranks_room_first/second/third) and
 * the prize button (iv_prize). The rank fragment fills them.
 */
public class RanksRoomHeadView extends FrameLayout {

    public RanksRoomHeadView(Context context) {
        this(context, null);
    }

    public RanksRoomHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header_ranks_room, this, true);
    }
}
