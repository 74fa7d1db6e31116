package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lee.module_base.view.OnlineWaveView;

/**
 * The "in a room now" mark on rank items and event pages: three bars waving in a circle. It reads
 * the OnlineView attributes (online_bg_color, online_rc_color, online_draw_width,
 * online_draw_padding) like OnlineWaveView, which draws it.
 */
public class OnlineView extends OnlineWaveView {

    public OnlineView(Context context) {
        super(context);
    }

    public OnlineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
