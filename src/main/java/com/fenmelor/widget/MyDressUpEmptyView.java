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
 * (tv_go or btn_get_dress, as each screen looks it up) the screens hide or point at a mall.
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

        addView(button(context, R.id.tv_go));
        addView(button(context, R.id.btn_get_dress));
    }

    /**
     * A "twist egg" button under one of the ids the screens look up; it shows once a screen gives
     * it an action, so only the button a screen uses is seen.
     */
    private static TextView button(Context context, int id) {
        TextView go = new TextView(context) {
            @Override
            public void setOnClickListener(OnClickListener l) {
                super.setOnClickListener(l);
                setVisibility(l == null ? GONE : VISIBLE);
            }
        };
        go.setId(id);
        go.setVisibility(GONE);
        go.setText(R.string.twistegg);
        go.setTextColor(Color.WHITE);
        go.setGravity(Gravity.CENTER);
        go.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        go.setBackgroundColor(Color.parseColor("#8C5CFF"));
        int goPad = ScreenUtil.dp2px(8);
        go.setPadding(goPad * 3, goPad, goPad * 3, goPad);
        LayoutParams goParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        goParams.topMargin = ScreenUtil.dp2px(20);
        go.setLayoutParams(goParams);
        return go;
    }
}
