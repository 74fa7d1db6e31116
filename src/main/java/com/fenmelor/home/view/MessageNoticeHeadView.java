package com.fenmelor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenmelor.room.R;

/**
 * Header of the family notice list: the entry to the notice assistant (entry), the message entry
 * (et_mute_all) and the filter switch (filter).
 */
public class MessageNoticeHeadView extends FrameLayout {

    public MessageNoticeHeadView(Context context) {
        this(context, null);
    }

    public MessageNoticeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header_message_notice, this, true);
    }
}
