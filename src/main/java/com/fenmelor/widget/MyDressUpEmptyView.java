package com.fenmelor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ScreenUtil;

/**
 * Empty state of the user's dress-up lists: a picture, "no data", and a "twist egg" button
 * (tv_go) the screens hide or point at the gashapon.
 */
public class MyDressUpEmptyView extends LinearLayout {

    public MyDressUpEmptyView(Context context) {
        this(context, null);
    }

    public MyDressUpEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = ScreenUtil.dp2px(40);
        setPadding(0, pad, 0, pad);

        ImageView image = new ImageView(context);
        image.setImageResource(R.mipmap.lib_message_empty_icon);
        addView(image, new LayoutParams(ScreenUtil.dp2px(120), ScreenUtil.dp2px(120)));

        TextView text = new TextView(context);
        text.setText(R.string.msg_no_data);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = ScreenUtil.dp2px(12);
        addView(text, textParams);

        TextView go = new TextView(context);
        go.setId(R.id.tv_go);
        go.setText(R.string.twistegg);
        go.setTextColor(Color.WHITE);
        go.setGravity(Gravity.CENTER);
        go.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        go.setBackgroundColor(Color.parseColor("#8C5CFF"));
        int goPad = ScreenUtil.dp2px(8);
        go.setPadding(goPad * 3, goPad, goPad * 3, goPad);
        LayoutParams goParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        goParams.topMargin = ScreenUtil.dp2px(20);
        addView(go, goParams);
    }
}
