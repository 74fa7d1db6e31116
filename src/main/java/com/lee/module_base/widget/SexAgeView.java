/*
 * Shows a person's age and a sex icon on a background that depends on sex. Each constructor
 * inflates view_sex_age into this layout and looks up the icon, the age text and the container.
 * setData computes the age from the birth time with DateTimeUtils and picks the male or female
 * icon and background.
 */
package com.lee.module_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lee.module_base.R;
import com.lee.module_base.utils.DateTimeUtils;

public class SexAgeView extends LinearLayout {

    public static final int STYLE_1 = 1;

    public static final int STYLE_2 = 2;

    private ImageView sexView;
    private TextView ageView;
    private View container;

    public SexAgeView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Inflating with this as the root attaches the layout's views directly to this
        // LinearLayout.
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.view_sex_age, this);
        sexView = viewRoot.findViewById(R.id.iv_sex);
        ageView = viewRoot.findViewById(R.id.tv_age);
        container = viewRoot.findViewById(R.id.sex_age_ll);
    }

    public void setData(long birthDay, int sex) {
        if (ageView != null) {
            // A birth time of 0 means none is known, so the age text is hidden and the icon still
            // shows.
            if (birthDay == 0) {
                ageView.setVisibility(GONE);
            } else {
                ageView.setVisibility(VISIBLE);
                ageView.setText(DateTimeUtils.getAgeByBirth(birthDay) + "");
            }
        }
        if (sexView != null && ageView != null) {
            // setTextSize with one argument uses sp, so the age is drawn at 10 sp every time
            // setData runs.
            ageView.setTextSize(10);
            // Only the value 1 selects the male icon and background; 0, 2 or any other value shows
            // the female ones.
            if (sex == 1) {
                sexView.setImageResource(R.drawable.icon_boy_1);
                container.setBackgroundResource(R.drawable.shape_bg_sex_man);
            } else {//不是男的都是女性
                sexView.setImageResource(R.drawable.icon_girl_1);
                container.setBackgroundResource(R.drawable.shape_bg_sex_woman);
            }
        }
    }

    public SexAgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SexAgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
